/*
 * Gives typed references to the views of the list_item_address_cart layout, so callers need no id
 * lookups. inflate builds the view tree with LayoutInflater and passes the root to bind. bind
 * looks up each required child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find. getRoot returns the ConstraintLayout that bind cast from
 * the view it was given.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemAddressCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final TextView leaveWithDoormanText;

  @NonNull
  public final RadioButton selectionRadioButton;

  @NonNull
  public final RadioGroup selectionRadioGroup;

  /**
   * The constructor is private, so instances come only from bind, after every child has been found
   * non-null.
   */
  private ListItemAddressCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull ImageView edit, @NonNull TextView instructionsText,
      @NonNull TextView leaveWithDoormanText, @NonNull RadioButton selectionRadioButton,
      @NonNull RadioGroup selectionRadioGroup) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.edit = edit;
    this.instructionsText = instructionsText;
    this.leaveWithDoormanText = leaveWithDoormanText;
    this.selectionRadioButton = selectionRadioButton;
    this.selectionRadioGroup = selectionRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so the returned view is the item root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.list_item_address_cart, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, if address_text and edit exist but instructions_text does not, id equals
    // R.id.instructions_text when control leaves the block.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.leave_with_doorman_text;
      TextView leaveWithDoormanText = ViewBindings.findChildViewById(rootView, id);
      if (leaveWithDoormanText == null) {
        break missingId;
      }

      id = R.id.selection_radio_button;
      RadioButton selectionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionRadioButton == null) {
        break missingId;
      }

      id = R.id.selection_radio_group;
      RadioGroup selectionRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectionRadioGroup == null) {
        break missingId;
      }

      // The cast works only if the root passed in is a ConstraintLayout; otherwise a
      // ClassCastException is raised instead of the missing-view error.
      return new ListItemAddressCartBinding((ConstraintLayout) rootView, addressText, edit,
          instructionsText, leaveWithDoormanText, selectionRadioButton, selectionRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
