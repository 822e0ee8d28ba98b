/*
 * Holds the root of the checkout_order_total layout and six of its child views, one field per id.
 * inflate builds the views from the layout and hands the root to bind. bind looks up the six ids
 * in turn and either throws NullPointerException naming the first absent one, or returns a binding
 * whose getRoot yields the root as a ConstraintLayout.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class CheckoutOrderTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView tipAmount;

  @NonNull
  public final TextView tipLabel;

  /**
   * This is the only field not typed TextView. bind assigns the view found under this id to
   * LinearLayout, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tipSection;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final TextView totalLabel;

  private CheckoutOrderTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editButton, @NonNull TextView tipAmount, @NonNull TextView tipLabel,
      @NonNull LinearLayout tipSection, @NonNull TextView totalCost, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.tipAmount = tipAmount;
    this.tipLabel = tipLabel;
    this.tipSection = tipSection;
    this.totalCost = totalCost;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and its layout attributes are not turned into
    // layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutOrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done by addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.checkout_order_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOrderTotalBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in field order, so a layout lacking both edit_button and total_label
      // reports edit_button.
      id = R.id.edit_button;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.tip_amount;
      TextView tipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tipAmount == null) {
        break missingId;
      }

      id = R.id.tip_label;
      TextView tipLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipLabel == null) {
        break missingId;
      }

      // This constant is named tipSection in R.id, unlike the snake_case ids around it.
      // Renaming the id in the layout stops this line compiling.
      id = R.id.tipSection;
      LinearLayout tipSection = ViewBindings.findChildViewById(rootView, id);
      if (tipSection == null) {
        break missingId;
      }

      id = R.id.total_cost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      return new CheckoutOrderTotalBinding((ConstraintLayout) rootView, editButton, tipAmount,
          tipLabel, tipSection, totalCost, totalLabel);
    }
    // Only a break reaches this point. If the first four lookups succeed and total_cost fails, id
    // is R.id.total_cost, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
