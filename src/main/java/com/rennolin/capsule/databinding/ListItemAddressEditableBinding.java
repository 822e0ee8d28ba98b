/*
 * Binds the list_item_address_editable layout, whose root is a MotionLayout, to typed fields. bind
 * casts the root and finds the address_content view, which it wraps in a nested
 * ListItemAddressBinding. It then finds centerRect and remove; if one is missing, it throws a
 * NullPointerException carrying that view's resource name. The root is exposed twice, through
 * getRoot and through addreessListItemMotion, and both refer to the same object.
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

public final class ListItemAddressEditableBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout addreessListItemMotion;

  @NonNull
  public final ListItemAddressBinding addressContent;

  @NonNull
  public final View centerRect;

  @NonNull
  public final ImageButton remove;

  private ListItemAddressEditableBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout addreessListItemMotion, @NonNull ListItemAddressBinding addressContent,
      @NonNull View centerRect, @NonNull ImageButton remove) {
    this.rootView = rootView;
    this.addreessListItemMotion = addreessListItemMotion;
    this.addressContent = addressContent;
    this.centerRect = centerRect;
    this.remove = remove;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressEditableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_address_editable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressEditableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MotionLayout fails with a
      // ClassCastException ahead of every missing-id check.
      MotionLayout addreessListItemMotion = (MotionLayout) rootView;

      id = R.id.address_content;
      View addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }
      // The nested binding is built as soon as address_content is found, so anything the nested
      // bind throws escapes before centerRect is looked up.
      ListItemAddressBinding binding_addressContent = ListItemAddressBinding.bind(addressContent);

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

      return new ListItemAddressEditableBinding((MotionLayout) rootView, addreessListItemMotion,
          binding_addressContent, centerRect, remove);
    }
    // Reached only through a break, with id holding the first absent view. For example, it holds
    // R.id.remove when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
