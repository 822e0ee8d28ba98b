/*
 * Wraps the archived-prescriptions layout in an object that holds typed references to its views.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks up four
 * children by id: the list, the error card, the included error view and the progress bar. If any
 * of them is absent, bind throws instead of returning a partly filled object, so callers can read
 * every public field as soon as inflate or bind returns.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentArchivedPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView archivedPrescriptionsList;

  @NonNull
  public final MaterialCardView errorCardView;

  /**
   * Holds a binding for the included error layout rather than a raw view, so the children of that
   * layout are reached through its own fields.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so an instance can only come from bind, which has already checked every view it
   * passes in.
   */
  private FragmentArchivedPrescriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView archivedPrescriptionsList,
      @NonNull MaterialCardView errorCardView, @NonNull ErrorViewBinding errorView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.archivedPrescriptionsList = archivedPrescriptionsList;
    this.errorCardView = errorCardView;
    this.errorView = errorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent still supplies layout parameters, then adds the
   * root by hand only when asked; parent must be non-null whenever attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentArchivedPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_archived_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivedPrescriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and break out at the first miss, so only the earliest missing
    // id is reported.
    missingId: {
      id = R.id.archived_prescriptions_list;
      EpoxyRecyclerView archivedPrescriptionsList = ViewBindings.findChildViewById(rootView, id);
      if (archivedPrescriptionsList == null) {
        break missingId;
      }

      id = R.id.error_card_view;
      MaterialCardView errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding here, before the progress bar is looked
      // up.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new FragmentArchivedPrescriptionsBinding((ConstraintLayout) rootView,
          archivedPrescriptionsList, errorCardView, binding_errorView, progressBar);
    }
    // id still holds the failed lookup, so a missing progress bar, for example, gives a message
    // ending in ":id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
