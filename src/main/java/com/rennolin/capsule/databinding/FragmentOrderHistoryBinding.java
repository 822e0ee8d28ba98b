/*
 * Wraps the order history screen's root ConstraintLayout and its four required children (an error
 * card, an included error view, an Epoxy list and a progress bar) in typed final fields. inflate
 * builds R.layout.fragment_order_history and delegates to bind. bind checks the ids in order and
 * throws NullPointerException naming the first absent one; otherwise it returns a binding whose
 * fields never change.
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

public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView errorCardView;

  /**
   * Holds the binding of the included error_view sub-layout rather than the view itself, so that
   * layout's own children are reached through it.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * EpoxyRecyclerView for the history rows; the binding does not set its controller or adapter.
   */
  @NonNull
  public final EpoxyRecyclerView orderHistoryList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView errorCardView, @NonNull ErrorViewBinding errorView,
      @NonNull EpoxyRecyclerView orderHistoryList, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorCardView = errorCardView;
    this.errorView = errorView;
    this.orderHistoryList = orderHistoryList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // error_card_view is checked first, so a layout lacking both it and progress_bar reports
      // error_card_view.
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
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.order_history_list;
      EpoxyRecyclerView orderHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, errorCardView,
          binding_errorView, orderHistoryList, progressBar);
    }
    // id is the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
