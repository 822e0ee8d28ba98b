/*
 * Binds the delivery_details layout to eight views: TextViews, a plain View and a ConstraintLayout
 * Group. inflate turns the layout into views and passes the root to bind. bind looks up the eight
 * ids in field order and throws NullPointerException naming the first missing one. Otherwise it
 * builds the binding with the root cast to ConstraintLayout. Since the constructor is private and
 * only bind calls it, a binding never holds a null field.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class DeliveryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView deliveryDetailsLabel;

  @NonNull
  public final TextView deliveryInstructionsLabel;

  /**
   * Typed only as View, so whatever view class carries instructions_divider satisfies bind.
   */
  @NonNull
  public final View instructionsDivider;

  /**
   * A ConstraintLayout Group, whose visibility or elevation is applied to the views it references
   * in the layout. It is itself a View, which is why findChildViewById can return it.
   */
  @NonNull
  public final Group instructionsGroup;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final TextView rescheduleOrder;

  private DeliveryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView addressText,
      @NonNull TextView deliveryDetailsLabel, @NonNull TextView deliveryInstructionsLabel,
      @NonNull View instructionsDivider, @NonNull Group instructionsGroup,
      @NonNull TextView instructionsText, @NonNull TextView rescheduleOrder) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.deliveryDetailsLabel = deliveryDetailsLabel;
    this.deliveryInstructionsLabel = deliveryInstructionsLabel;
    this.instructionsDivider = instructionsDivider;
    this.instructionsGroup = instructionsGroup;
    this.instructionsText = instructionsText;
    this.rescheduleOrder = rescheduleOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. addView below attaches the root, and it
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.delivery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDetailsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // address_label is checked first and reschedule_order last, so when several ids are absent
      // the earliest in this order is the one reported.
      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.delivery_details_label;
      TextView deliveryDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsLabel == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_label;
      TextView deliveryInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.instructions_divider;
      View instructionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (instructionsDivider == null) {
        break missingId;
      }

      id = R.id.instructions_group;
      Group instructionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (instructionsGroup == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.reschedule_order;
      TextView rescheduleOrder = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleOrder == null) {
        break missingId;
      }

      // All eight lookups succeeded, and the cast throws ClassCastException unless rootView is a
      // ConstraintLayout.
      return new DeliveryDetailsBinding((ConstraintLayout) rootView, addressLabel, addressText,
          deliveryDetailsLabel, deliveryInstructionsLabel, instructionsDivider, instructionsGroup,
          instructionsText, rescheduleOrder);
    }
    // If the first six lookups succeed and instructions_text fails, id here is
    // R.id.instructions_text and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
