/*
 * Wraps the inflated fragment_address_selection layout in an object with typed fields for an
 * address list, an included error view, a divider, a group and a progress bar. inflate builds the
 * view tree and passes its root to bind, which looks up the five ids in order and throws on the
 * first one absent. The private constructor is reached only from bind, so every instance holds
 * found views.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;

public final class FragmentAddressSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView addressList;

  /**
   * The binding of the included error_view, not the raw View.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final View errorViewDivider;

  /**
   * A ConstraintLayout Group rather than a layout container, as errorViewGroup is in the other
   * bindings here; code using this field must treat it as a Group.
   */
  @NonNull
  public final Group errorViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAddressSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView addressList, @NonNull ErrorViewBinding errorView,
      @NonNull View errorViewDivider, @NonNull Group errorViewGroup,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.errorView = errorView;
    this.errorViewDivider = errorViewDivider;
    this.errorViewGroup = errorViewGroup;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root instead of the parent; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id is assigned before each lookup so that a break leaves it naming the missing view.
    // Example: if address_list is absent, the first lookup breaks and the other four ids are never
    // checked.
    missingId: {
      id = R.id.address_list;
      EpoxyRecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found, before the divider, group and
      // progress bar are checked.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_divider;
      View errorViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDivider == null) {
        break missingId;
      }

      id = R.id.error_view_group;
      Group errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentAddressSelectionBinding((ConstraintLayout) rootView, addressList,
          binding_errorView, errorViewDivider, errorViewGroup, progressBar);
    }
    // getResourceName returns the full package:type/entry name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
