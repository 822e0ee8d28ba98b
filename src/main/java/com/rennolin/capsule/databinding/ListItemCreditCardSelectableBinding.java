/*
 * Binds the list_item_credit_card_selectable layout: a MotionLayout root holding an included
 * checkout card, a center rectangle view and a remove button. bind finds the included card and
 * passes it to ListItemCreditCardCheckoutBinding.bind, which runs its own five lookups, then finds
 * the outer children. Callers reach the card's text, radio button and radio group through
 * cardcontent, and the outer controls through the other fields.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemCreditCardSelectableBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Checkout binding for the included card, giving access to its text views and radio controls.
   */
  @NonNull
  public final ListItemCreditCardCheckoutBinding cardcontent;

  @NonNull
  public final View centerRect;

  @NonNull
  public final MotionLayout creditCardListItemMotion;

  @NonNull
  public final ImageButton remove;

  private ListItemCreditCardSelectableBinding(@NonNull MotionLayout rootView,
      @NonNull ListItemCreditCardCheckoutBinding cardcontent, @NonNull View centerRect,
      @NonNull MotionLayout creditCardListItemMotion, @NonNull ImageButton remove) {
    this.rootView = rootView;
    this.cardcontent = cardcontent;
    this.centerRect = centerRect;
    this.creditCardListItemMotion = creditCardListItemMotion;
    this.remove = remove;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCreditCardSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreditCardSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach-later pattern as the other item bindings: inflate without attaching so the item
    // root is returned, then add it to parent if requested.
    View root = inflater.inflate(R.layout.list_item_credit_card_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreditCardSelectableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardcontent;
      View cardcontent = ViewBindings.findChildViewById(rootView, id);
      if (cardcontent == null) {
        break missingId;
      }
      // This nested bind searches under cardcontent only and casts it to ConstraintLayout; if one
      // of its five views is absent, it throws with that inner id before centerRect or remove are
      // checked.
      ListItemCreditCardCheckoutBinding binding_cardcontent = ListItemCreditCardCheckoutBinding.bind(cardcontent);

      id = R.id.centerRect;
      View centerRect = ViewBindings.findChildViewById(rootView, id);
      if (centerRect == null) {
        break missingId;
      }

      // Reuses the root as the motion layout field instead of looking it up.
      MotionLayout creditCardListItemMotion = (MotionLayout) rootView;

      id = R.id.remove;
      ImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ListItemCreditCardSelectableBinding((MotionLayout) rootView, binding_cardcontent,
          centerRect, creditCardListItemMotion, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
