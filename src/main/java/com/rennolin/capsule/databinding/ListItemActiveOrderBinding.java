/*
 * Wraps an inflated list_item_active_order layout in final, typed references to its chevron icon,
 * three text views and reschedule button, so callers read fields instead of repeating lookups.
 * Both inflate overloads inflate the layout and pass the new root to bind. bind resolves every
 * child ID in a fixed order and builds the binding only when all five exist. If a layout edit
 * drops or renames one of these IDs, binding fails here with a NullPointerException rather than at
 * first use.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class ListItemActiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView deliveryDateTime;

  @NonNull
  public final TextView orderItemNames;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final CapsulePrimaryViewButton rescheduleOrder;

  private ListItemActiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull TextView deliveryDateTime,
      @NonNull TextView orderItemNames, @NonNull TextView orderStatus,
      @NonNull CapsulePrimaryViewButton rescheduleOrder) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.deliveryDateTime = deliveryDateTime;
    this.orderItemNames = orderItemNames;
    this.orderStatus = orderStatus;
    this.rescheduleOrder = rescheduleOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated row rather than the parent, which
    // bind needs as its search root; the parent, when given, still supplies layout params, and
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.list_item_active_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActiveOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null, id still names that
    // view: if chevron_icon is found but delivery_date_time is not, control leaves the block with
    // id equal to R.id.delivery_date_time and the last three lookups never run.
    missingId: {
      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.delivery_date_time;
      TextView deliveryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateTime == null) {
        break missingId;
      }

      id = R.id.order_item_names;
      TextView orderItemNames = ViewBindings.findChildViewById(rootView, id);
      if (orderItemNames == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.reschedule_order;
      CapsulePrimaryViewButton rescheduleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleOrder == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListItemActiveOrderBinding((ConstraintLayout) rootView, chevronIcon,
          deliveryDateTime, orderItemNames, orderStatus, rescheduleOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
