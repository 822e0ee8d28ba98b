/*
 * Gives typed access to the views of the payment selection layout. The inflate overloads inflate
 * the layout and pass its root to bind; callers with a root that is already inflated can call bind
 * directly. bind looks up nine required children in a fixed order and builds an instance only when
 * all of them are found. The first one that is missing stops the lookups and raises a
 * NullPointerException that names its resource ID.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class FragmentPaymentSelectionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every public field holds a view found beneath it, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsulePrimaryViewButton continueButton;

  /**
   * This is a nested binding built over the error_view child, not a plain view, so the views
   * inside the error area are reached through this object's own fields.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final View errorViewDivider;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references,
   * not to a single view.
   */
  @NonNull
  public final Group errorViewGroup;

  @NonNull
  public final View orderTotalDivider;

  @NonNull
  public final EpoxyRecyclerView paymentList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final TextView totalCostAmount;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentPaymentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsulePrimaryViewButton continueButton, @NonNull ErrorViewBinding errorView,
      @NonNull View errorViewDivider, @NonNull Group errorViewGroup,
      @NonNull View orderTotalDivider, @NonNull EpoxyRecyclerView paymentList,
      @NonNull ProgressBar progressBar, @NonNull TextView totalCost,
      @NonNull TextView totalCostAmount) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.errorView = errorView;
    this.errorViewDivider = errorViewDivider;
    this.errorViewGroup = errorViewGroup;
    this.orderTotalDivider = orderTotalDivider;
    this.paymentList = paymentList;
    this.progressBar = progressBar;
    this.totalCost = totalCost;
    this.totalCostAmount = totalCostAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Because
    // attachToRoot is false, the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_payment_selection, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSelectionBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.continue_button;
      CapsulePrimaryViewButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The raw error_view is handed to ErrorViewBinding.bind, and that nested binding is stored
      // in place of the view.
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

      id = R.id.order_total_divider;
      View orderTotalDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalDivider == null) {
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

      id = R.id.total_cost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.total_cost_amount;
      TextView totalCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalCostAmount == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentPaymentSelectionBinding((ConstraintLayout) rootView, continueButton,
          binding_errorView, errorViewDivider, errorViewGroup, orderTotalDivider, paymentList,
          progressBar, totalCost, totalCostAmount);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // payment_list is absent, id is R.id.payment_list and its full resource name goes into the
    // message. The later views, progress_bar, total_cost and total_cost_amount, are then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
