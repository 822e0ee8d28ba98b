/*
 * Binds the payment management screen: an included error view, a divider, a ConstraintLayout
 * Group, an Epoxy payment list and a progress bar. inflate builds
 * R.layout.fragment_payment_management and hands the root to bind. bind resolves the five children
 * in order and constructs the binding only when all are found. A missing child raises
 * NullPointerException naming its id.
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

public final class FragmentPaymentManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View errorViewDivider;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling it
   * changes several views at once. Which views it references is set in the layout.
   */
  @NonNull
  public final Group errorViewGroup;

  @NonNull
  public final EpoxyRecyclerView paymentList;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPaymentManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorViewBinding errorView, @NonNull View errorViewDivider,
      @NonNull Group errorViewGroup, @NonNull EpoxyRecyclerView paymentList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.errorViewDivider = errorViewDivider;
    this.errorViewGroup = errorViewGroup;
    this.paymentList = paymentList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; attachment is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentManagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // error_view is resolved and wrapped first, so a layout missing both it and progress_bar
      // reports error_view.
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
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

      id = R.id.payment_list;
      EpoxyRecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the included error view is passed in as its
      // binding.
      return new FragmentPaymentManagementBinding((ConstraintLayout) rootView, binding_errorView,
          errorViewDivider, errorViewGroup, paymentList, progressBar);
    }
    // id is the lookup that returned null, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
