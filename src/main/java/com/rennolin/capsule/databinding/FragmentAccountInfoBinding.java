/*
 * Binds fragment_account_info: a ConstraintLayout root with an Epoxy list, an error card, a
 * progress bar and an included error_view. bind resolves the four ids in order. For error_view it
 * finds the included root as a plain View and passes it to ErrorViewBinding.bind, so this binding
 * exposes a nested ErrorViewBinding rather than the raw view.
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

public final class FragmentAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView accountInfoList;

  @NonNull
  public final MaterialCardView errorCardView;

  /**
   * Holds the nested binding; its getRoot is the view found under error_view in this layout.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView accountInfoList, @NonNull MaterialCardView errorCardView,
      @NonNull ErrorViewBinding errorView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.accountInfoList = accountInfoList;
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
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_info_list;
      EpoxyRecyclerView accountInfoList = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoList == null) {
        break missingId;
      }

      id = R.id.error_card_view;
      MaterialCardView errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Found as a plain View because only the included root is needed here; ErrorViewBinding.bind
      // does the typed lookups inside it.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Failures inside the nested bind escape directly. If error_title is missing from the
      // include, the exception names error_title and the progress_bar lookup never runs.
      ErrorViewBinding errorViewBinding = ErrorViewBinding.bind(errorView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentAccountInfoBinding((ConstraintLayout) rootView, accountInfoList,
          errorCardView, errorViewBinding, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
