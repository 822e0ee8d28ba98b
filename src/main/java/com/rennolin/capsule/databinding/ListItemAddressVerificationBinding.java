/*
 * Exposes the four views of list_item_address_verification as final fields. inflate builds the
 * layout and delegates to bind. bind resolves address_label, address_text, selection_radio_button
 * and selection_radio_group in that order and stops at the first absent one to throw a
 * NullPointerException with its resource name. If all are present, it casts the root to
 * ConstraintLayout and constructs the binding.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemAddressVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RadioButton selectionRadioButton;

  @NonNull
  public final RadioGroup selectionRadioGroup;

  private ListItemAddressVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLabel, @NonNull TextView addressText,
      @NonNull RadioButton selectionRadioButton, @NonNull RadioGroup selectionRadioGroup) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.selectionRadioButton = selectionRadioButton;
    this.selectionRadioGroup = selectionRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_address_verification, parent, false);
    // Passing true with a null parent fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: with the label and text present but selection_radio_button absent, the third check
    // breaks out with id set to R.id.selection_radio_button, and the radio group is never looked
    // up.
    missingId: {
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

      // Reached only when all four lookups returned views. The root cast throws a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ListItemAddressVerificationBinding((ConstraintLayout) rootView, addressLabel,
          addressText, selectionRadioButton, selectionRadioGroup);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
