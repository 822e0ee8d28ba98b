/*
 * Binds the list_item_address_selectable layout: a MotionLayout root, an address_content child
 * that is itself bound as a ListItemAddressCartBinding, a centerRect view and a remove button.
 * bind checks them in that order and throws a NullPointerException naming the first id it cannot
 * find. As a result, a finished instance holds only non-null views.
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

public final class ListItemAddressSelectableBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout addreessListItemMotion;

  @NonNull
  public final ListItemAddressCartBinding addressContent;

  @NonNull
  public final View centerRect;

  @NonNull
  public final ImageButton remove;

  private ListItemAddressSelectableBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout addreessListItemMotion,
      @NonNull ListItemAddressCartBinding binding_addressContent, @NonNull View centerRect,
      @NonNull ImageButton remove) {
    this.rootView = rootView;
    this.addreessListItemMotion = addreessListItemMotion;
    this.addressContent = binding_addressContent;
    this.centerRect = centerRect;
    this.remove = remove;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root. addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_address_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressSelectableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the same object as rootView. It is cast first, so a root that is not a
      // MotionLayout raises a ClassCastException before any lookup.
      MotionLayout addreessListItemMotion = (MotionLayout) rootView;

      id = R.id.address_content;
      View addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }
      // ListItemAddressCartBinding.bind runs its own six lookups on the included view and casts
      // that view to ConstraintLayout. A missing child inside it therefore throws with that
      // child's id, before centerRect or remove are checked here.
      ListItemAddressCartBinding binding_addressContent = ListItemAddressCartBinding.bind(addressContent);

      id = R.id.centerRect;
      View centerRect = ViewBindings.findChildViewById(rootView, id);
      if (centerRect == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageButton remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ListItemAddressSelectableBinding((MotionLayout) rootView, addreessListItemMotion,
          binding_addressContent, centerRect, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
