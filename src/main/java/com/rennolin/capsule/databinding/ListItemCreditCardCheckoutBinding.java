/*
 * Wraps the inflated list_item_credit_card_checkout layout and keeps direct references to its card
 * brand, expiration and number text views, a radio button and a radio group. Both inflate
 * overloads lead to bind. bind looks up each child by id once and either returns a binding with
 * every field set or throws, naming the first id it could not find. Callers then read the public
 * fields instead of searching again, and getRoot returns the layout's top view for placing in a
 * list.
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

public final class ListItemCreditCardCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardBrandName;

  @NonNull
  public final TextView cardExpiration;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final RadioButton selectionRadioButton;

  @NonNull
  public final RadioGroup selectionRadioGroup;

  /**
   * Private, so instances come only from bind, which checks that every argument was found and is
   * non-null.
   */
  private ListItemCreditCardCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBrandName, @NonNull TextView cardExpiration,
      @NonNull TextView cardNumber, @NonNull RadioButton selectionRadioButton,
      @NonNull RadioGroup selectionRadioGroup) {
    this.rootView = rootView;
    this.cardBrandName = cardBrandName;
    this.cardExpiration = cardExpiration;
    this.cardNumber = cardNumber;
    this.selectionRadioButton = selectionRadioButton;
    this.selectionRadioGroup = selectionRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreditCardCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreditCardCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while parent still supplies layout params; attaching afterward means bind always receives
    // the item root.
    View root = inflater.inflate(R.layout.list_item_credit_card_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreditCardCheckoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that failed;
    // for example, if card_brand_name and card_expiration are found but card_number is not, the
    // exception names card_number and the last two ids are never searched.
    missingId: {
      id = R.id.card_brand_name;
      TextView cardBrandName = ViewBindings.findChildViewById(rootView, id);
      if (cardBrandName == null) {
        break missingId;
      }

      id = R.id.card_expiration;
      TextView cardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiration == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemCreditCardCheckoutBinding((ConstraintLayout) rootView, cardBrandName,
          cardExpiration, cardNumber, selectionRadioButton, selectionRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
