/*
 * Binds the list_item_order_summary layout, a ConstraintLayout root with a medication name and
 * quantity text view and a price text view. Both inflate overloads lead to bind, which finds the
 * two children by id and either builds the binding or throws, naming the missing one.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView medicationNameQuantity;

  @NonNull
  public final TextView medicationPrice;

  private ListItemOrderSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView medicationNameQuantity, @NonNull TextView medicationPrice) {
    this.rootView = rootView;
    this.medicationNameQuantity = medicationNameQuantity;
    this.medicationPrice = medicationPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while the
    // returned view stays the item root.
    View root = inflater.inflate(R.layout.list_item_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the error: when both children are missing, only medication_name_quantity
    // is reported, because the block breaks at the first failure.
    missingId: {
      id = R.id.medication_name_quantity;
      TextView medicationNameQuantity = ViewBindings.findChildViewById(rootView, id);
      if (medicationNameQuantity == null) {
        break missingId;
      }

      id = R.id.medication_price;
      TextView medicationPrice = ViewBindings.findChildViewById(rootView, id);
      if (medicationPrice == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails here with ClassCastException.
      return new ListItemOrderSummaryBinding((ConstraintLayout) rootView, medicationNameQuantity,
          medicationPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
