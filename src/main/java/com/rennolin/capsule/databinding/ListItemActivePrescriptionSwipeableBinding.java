/*
 * Binds the list_item_active_prescription_swipeable layout, whose MotionLayout root holds an
 * archive area with icon and label, two plain views named centerRect and swipe, and a nested
 * prescription card under the content ID. bind resolves these children in order and wraps the
 * content view in its own ListItemActivePrescriptionBinding, so the card's views are reachable
 * through the content field. Any missing view, here or inside the nested card, stops binding with
 * a NullPointerException.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemActivePrescriptionSwipeableBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FrameLayout archive;

  @NonNull
  public final ImageView archiveIcon;

  @NonNull
  public final TextView archiveLabel;

  @NonNull
  public final View centerRect;

  /**
   * A full binding of the nested card, not a View; its getRoot returns the view found under
   * R.id.content, and its errorCardView is that same view.
   */
  @NonNull
  public final ListItemActivePrescriptionBinding content;

  /**
   * Same object as rootView, since bind assigns the cast root here.
   */
  @NonNull
  public final MotionLayout listItemMotion;

  @NonNull
  public final View swipe;

  private ListItemActivePrescriptionSwipeableBinding(@NonNull MotionLayout rootView,
      @NonNull FrameLayout archive, @NonNull ImageView archiveIcon, @NonNull TextView archiveLabel,
      @NonNull View centerRect, @NonNull ListItemActivePrescriptionBinding content,
      @NonNull MotionLayout listItemMotion, @NonNull View swipe) {
    this.rootView = rootView;
    this.archive = archive;
    this.archiveIcon = archiveIcon;
    this.archiveLabel = archiveLabel;
    this.centerRect = centerRect;
    this.content = content;
    this.listItemMotion = listItemMotion;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivePrescriptionSwipeableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivePrescriptionSwipeableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the MotionLayout row itself for bind.
    View root = inflater.inflate(R.layout.list_item_active_prescription_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivePrescriptionSwipeableBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.archive;
      FrameLayout archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.archive_icon;
      ImageView archiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (archiveIcon == null) {
        break missingId;
      }

      id = R.id.archive_label;
      TextView archiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (archiveLabel == null) {
        break missingId;
      }

      id = R.id.centerRect;
      View centerRect = ViewBindings.findChildViewById(rootView, id);
      if (centerRect == null) {
        break missingId;
      }

      id = R.id.content;
      // Fetched as a plain View because the nested bind does its own lookups and casts.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before swipe is looked up and can throw its own NullPointerException
      // naming a view inside the card layout, such as a missing time_stamp; that exception
      // propagates out of this method and the swipe lookup never happens.
      ListItemActivePrescriptionBinding binding_content = ListItemActivePrescriptionBinding.bind(content);

      MotionLayout listItemMotion = (MotionLayout) rootView;

      id = R.id.swipe;
      View swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new ListItemActivePrescriptionSwipeableBinding((MotionLayout) rootView, archive,
          archiveIcon, archiveLabel, centerRect, binding_content, listItemMotion, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
