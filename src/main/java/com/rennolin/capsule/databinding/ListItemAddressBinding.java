/*
 * Binds the list_item_address layout, a ConstraintLayout root holding three text views and an
 * ImageView named edit. Either inflate overload passes the new root to bind, which resolves
 * address_text, edit, instructions_text and leave_with_doorman_text in that order. It constructs
 * the binding only if all four exist, and the first absent one stops binding with a
 * NullPointerException naming its resource.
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

public final class ListItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView instructionsText;

  @NonNull
  public final TextView leaveWithDoormanText;

  /**
   * Three of the four children are TextViews, so the bind call must pass them in this positional
   * order; swapping two would still compile but bind the wrong text views.
   */
  private ListItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressText,
      @NonNull ImageView edit, @NonNull TextView instructionsText,
      @NonNull TextView leaveWithDoormanText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.edit = edit;
    this.instructionsText = instructionsText;
    this.leaveWithDoormanText = leaveWithDoormanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row for bind; addView below attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.list_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.edit;
      // The edit view must be an ImageView or a subclass; another class under this ID throws
      // ClassCastException at the assignment rather than the missing-view error.
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.instructions_text;
      TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.leave_with_doorman_text;
      TextView leaveWithDoormanText = ViewBindings.findChildViewById(rootView, id);
      if (leaveWithDoormanText == null) {
        break missingId;
      }

      return new ListItemAddressBinding((ConstraintLayout) rootView, addressText, edit,
          instructionsText, leaveWithDoormanText);
    }
    // Converts the failed integer id to its resource name, such as one ending in
    // id/instructions_text when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
