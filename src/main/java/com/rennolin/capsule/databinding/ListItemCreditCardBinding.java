/*
 * Binds list_item_credit_card, a ConstraintLayout with brand, expiration and number text views and
 * an icon. bind looks up card_brand_name, card_expiration, card_number and credit_card_icon in
 * order. The first missing one stops the search and is named in a NullPointerException; a complete
 * set is wrapped in a new binding with final fields.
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

public final class ListItemCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardBrandName;

  @NonNull
  public final TextView cardExpiration;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView creditCardIcon;

  /**
   * The constructor is private, so every instance comes from bind with all four views already
   * checked non-null.
   */
  private ListItemCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardBrandName, @NonNull TextView cardExpiration,
      @NonNull TextView cardNumber, @NonNull ImageView creditCardIcon) {
    this.rootView = rootView;
    this.cardBrandName = cardBrandName;
    this.cardExpiration = cardExpiration;
    this.cardNumber = cardNumber;
    this.creditCardIcon = creditCardIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params, but attaching is done separately by addView, so bind always
    // gets the inflated card root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreditCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if card_brand_name and card_expiration are found but card_number is not, id is
    // R.id.card_number at the break, and credit_card_icon is skipped.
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

      id = R.id.credit_card_icon;
      ImageView creditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditCardIcon == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ListItemCreditCardBinding((ConstraintLayout) rootView, cardBrandName,
          cardExpiration, cardNumber, creditCardIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
