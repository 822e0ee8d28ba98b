/*
 * Binds the list_item_delivery_window layout, exposing an availability label, a divider view and a
 * time interval text view under a ConstraintLayout root. Both inflate overloads lead to bind,
 * which finds the three children by id in that order. It builds the binding only when all three
 * exist; otherwise it throws with the resource name of the first missing id.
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

public final class ListItemDeliveryWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryWindowAvailableLabel;

  /**
   * Typed as a plain View, so callers get only the methods of View on the divider.
   */
  @NonNull
  public final View deliveryWindowDivider;

  @NonNull
  public final TextView deliveryWindowTimeInterval;

  private ListItemDeliveryWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryWindowAvailableLabel, @NonNull View deliveryWindowDivider,
      @NonNull TextView deliveryWindowTimeInterval) {
    this.rootView = rootView;
    this.deliveryWindowAvailableLabel = deliveryWindowAvailableLabel;
    this.deliveryWindowDivider = deliveryWindowDivider;
    this.deliveryWindowTimeInterval = deliveryWindowTimeInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveryWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveryWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the item root as the return value while still
    // using parent for layout params.
    View root = inflater.inflate(R.layout.list_item_delivery_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveryWindowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search; if only delivery_window_time_interval is missing, the
    // first two lookups succeed and id still holds the third when the block breaks.
    missingId: {
      id = R.id.delivery_window_available_label;
      TextView deliveryWindowAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowAvailableLabel == null) {
        break missingId;
      }

      id = R.id.delivery_window_divider;
      View deliveryWindowDivider = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowDivider == null) {
        break missingId;
      }

      id = R.id.delivery_window_time_interval;
      TextView deliveryWindowTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowTimeInterval == null) {
        break missingId;
      }

      return new ListItemDeliveryWindowBinding((ConstraintLayout) rootView,
          deliveryWindowAvailableLabel, deliveryWindowDivider, deliveryWindowTimeInterval);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
