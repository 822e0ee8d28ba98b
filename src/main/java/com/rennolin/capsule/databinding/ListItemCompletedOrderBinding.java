/*
 * Binds list_item_completed_order, a ConstraintLayout row with a chevron icon and title and
 * subtitle text views. inflate creates the row and delegates to bind. bind resolves chevron_icon,
 * order_subtitle and order_title in that order and throws a NullPointerException naming the first
 * one that is absent. Only when all three exist does it cast the root and build the binding.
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

public final class ListItemCompletedOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView orderSubtitle;

  @NonNull
  public final TextView orderTitle;

  private ListItemCompletedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIcon, @NonNull TextView orderSubtitle,
      @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.chevronIcon = chevronIcon;
    this.orderSubtitle = orderSubtitle;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompletedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, so bind receives the row
    // root. When asked, the row is then added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_completed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompletedOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, with chevron_icon found and order_subtitle missing, the block is left with id
    // set to R.id.order_subtitle, and order_title is never looked up.
    missingId: {
      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.order_subtitle;
      TextView orderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSubtitle == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      return new ListItemCompletedOrderBinding((ConstraintLayout) rootView, chevronIcon,
          orderSubtitle, orderTitle);
    }
    // The resource name replaces the bare integer id in the message, so it names the view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
