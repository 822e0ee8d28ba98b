/*
 * Binds list_item_archived_prescription_swipeable, a MotionLayout that wraps an archived
 * prescription card (content) together with a centerRect view and an unarchive card with its icon
 * and label. bind checks centerRect, then content, which it hands to
 * ListItemArchivedPrescriptionBinding.bind, and then the three unarchive views. The first absent
 * id is reported in a NullPointerException. listItemMotion and getRoot return the same
 * MotionLayout.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemArchivedPrescriptionSwipeableBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View centerRect;

  @NonNull
  public final ListItemArchivedPrescriptionBinding content;

  @NonNull
  public final MotionLayout listItemMotion;

  @NonNull
  public final MaterialCardView unarchive;

  @NonNull
  public final ImageView unarchiveIcon;

  @NonNull
  public final TextView unarchiveLabel;

  private ListItemArchivedPrescriptionSwipeableBinding(@NonNull MotionLayout rootView,
      @NonNull View centerRect, @NonNull ListItemArchivedPrescriptionBinding content,
      @NonNull MotionLayout listItemMotion, @NonNull MaterialCardView unarchive,
      @NonNull ImageView unarchiveIcon, @NonNull TextView unarchiveLabel) {
    this.rootView = rootView;
    this.centerRect = centerRect;
    this.content = content;
    this.listItemMotion = listItemMotion;
    this.unarchive = unarchive;
    this.unarchiveIcon = unarchiveIcon;
    this.unarchiveLabel = unarchiveLabel;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArchivedPrescriptionSwipeableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArchivedPrescriptionSwipeableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_archived_prescription_swipeable, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArchivedPrescriptionSwipeableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.centerRect;
      View centerRect = ViewBindings.findChildViewById(rootView, id);
      if (centerRect == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before unarchive, unarchive_icon and unarchive_label are checked. It
      // needs content to be a MaterialCardView with all seven of its own children, so a fault
      // inside the card is reported, with the card's id, before any fault in the unarchive views.
      ListItemArchivedPrescriptionBinding binding_content = ListItemArchivedPrescriptionBinding.bind(content);

      // The root is cast only after centerRect and content were found. A root that is not a
      // MotionLayout but has those children therefore fails with a ClassCastException here.
      MotionLayout listItemMotion = (MotionLayout) rootView;

      id = R.id.unarchive;
      MaterialCardView unarchive = ViewBindings.findChildViewById(rootView, id);
      if (unarchive == null) {
        break missingId;
      }

      id = R.id.unarchive_icon;
      ImageView unarchiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveIcon == null) {
        break missingId;
      }

      id = R.id.unarchive_label;
      TextView unarchiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveLabel == null) {
        break missingId;
      }

      return new ListItemArchivedPrescriptionSwipeableBinding((MotionLayout) rootView, centerRect,
          binding_content, listItemMotion, unarchive, unarchiveIcon, unarchiveLabel);
    }
    // For example, if only unarchive_label is absent, every earlier lookup succeeds and id still
    // holds R.id.unarchive_label from its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
