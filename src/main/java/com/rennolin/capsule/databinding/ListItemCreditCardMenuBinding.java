/*
 * Binds the list_item_credit_card_menu layout, whose MotionLayout root holds a nested card layout,
 * a center rectangle view and a remove button. bind first finds the nested card view and wraps it
 * with ListItemCreditCardBinding.bind, so callers reach the card's own views through cardcontent.
 * It then finds the remaining children. If a required child is missing, binding stops with a
 * NullPointerException naming that id.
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

public final class ListItemCreditCardMenuBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Binding for the included card layout, reached through the view with id cardcontent instead of
   * being held as a plain View.
   */
  @NonNull
  public final ListItemCreditCardBinding cardcontent;

  @NonNull
  public final View centerRect;

  /**
   * Holds the same object as the root; it is not looked up by id.
   */
  @NonNull
  public final MotionLayout creditCardListItemMotion;

  @NonNull
  public final ImageButton remove;

  private ListItemCreditCardMenuBinding(@NonNull MotionLayout rootView,
      @NonNull ListItemCreditCardBinding cardcontent, @NonNull View centerRect,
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
  public static ListItemCreditCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCreditCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root, then attaches only when
    // asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_credit_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCreditCardMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardcontent;
      View cardcontent = ViewBindings.findChildViewById(rootView, id);
      if (cardcontent == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found and before centerRect or remove
      // are searched.
      ListItemCreditCardBinding binding_cardcontent = ListItemCreditCardBinding.bind(cardcontent);

      id = R.id.centerRect;
      View centerRect = ViewBindings.findChildViewById(rootView, id);
      if (centerRect == null) {
        break missingId;
      }

      // The root doubles as the motion layout field; the cast needs the layout's top view to be a
      // MotionLayout.
      MotionLayout creditCardListItemMotion = (MotionLayout) rootView;

      id = R.id.remove;
      ImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ListItemCreditCardMenuBinding((MotionLayout) rootView, binding_cardcontent, centerRect,
          creditCardListItemMotion, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
