/*
 * Binds the list_item_add_family_member layout, a ConstraintLayout root with one required text
 * view, addFamilyMemberButton. inflate hands the new root to bind, which finds that single child
 * or throws a NullPointerException naming the add_family_member_button resource.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemAddFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFamilyMemberButton;

  private ListItemAddFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFamilyMemberButton) {
    this.rootView = rootView;
    this.addFamilyMemberButton = addFamilyMemberButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, which bind needs; the parent, when
    // passed, only lends layout params until addView attaches the row.
    View root = inflater.inflate(R.layout.list_item_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddFamilyMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_family_member_button;
      // The generic lookup casts on assignment, so a non-TextView with this ID throws
      // ClassCastException.
      TextView addFamilyMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyMemberButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it is reached
      // only after the one lookup succeeds.
      return new ListItemAddFamilyMemberBinding((ConstraintLayout) rootView,
          addFamilyMemberButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
