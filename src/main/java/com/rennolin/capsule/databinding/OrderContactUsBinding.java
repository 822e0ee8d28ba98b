/*
 * Gives typed access to the order_contact_us layout: two image buttons, a label and a spacer view
 * under a LinearLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind resolves the four children by id in order and throws with the resource name of the first
 * missing one.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class OrderContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView contactUsLabel;

  @NonNull
  public final ImageButton messageButton;

  @NonNull
  public final View spacer;

  private OrderContactUsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton callButton,
      @NonNull TextView contactUsLabel, @NonNull ImageButton messageButton, @NonNull View spacer) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.contactUsLabel = contactUsLabel;
    this.messageButton = messageButton;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to addView so that inflate
    // returns this layout's root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.order_contact_us, parent, false);
    // A true attachToParent requires a non-null parent, because addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // callButton and messageButton are looked up by camelCase resource names while the other two
    // ids use underscores. Renaming either side in the layout needs the matching R.id reference
    // here changed as well.
    missingId: {
      id = R.id.callButton;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.contact_us_label;
      TextView contactUsLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLabel == null) {
        break missingId;
      }

      id = R.id.messageButton;
      ImageButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Even when every child is found, a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new OrderContactUsBinding((LinearLayout) rootView, callButton, contactUsLabel,
          messageButton, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
