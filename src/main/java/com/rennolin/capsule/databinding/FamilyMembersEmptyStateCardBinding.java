/*
 * Binds family_members_empty_state_card, a MaterialCardView holding a title and two bullet text
 * views. inflate hands the new tree to bind, which resolves the first bullet, the second bullet
 * and the title in that order. A missing view raises a NullPointerException carrying that id's
 * resource name. Otherwise all three views go to the private constructor, so every public field is
 * set.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class FamilyMembersEmptyStateCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView emptyFirstBullet;

  @NonNull
  public final TextView emptySecondBullet;

  @NonNull
  public final TextView emptyTitle;

  private FamilyMembersEmptyStateCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView emptyFirstBullet, @NonNull TextView emptySecondBullet,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyFirstBullet = emptyFirstBullet;
    this.emptySecondBullet = emptySecondBullet;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMembersEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMembersEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the card's layout params follow the parent's
    // type even when the card is not added to it.
    View root = inflater.inflate(R.layout.family_members_empty_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMembersEmptyStateCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A layout with both bullets but no title passes two checks and fails on empty_title.
      id = R.id.empty_first_bullet;
      TextView emptyFirstBullet = ViewBindings.findChildViewById(rootView, id);
      if (emptyFirstBullet == null) {
        break missingId;
      }

      id = R.id.empty_second_bullet;
      TextView emptySecondBullet = ViewBindings.findChildViewById(rootView, id);
      if (emptySecondBullet == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The lookups never check the root's type, so a root that is not a MaterialCardView throws
      // ClassCastException instead of the missing-view error.
      return new FamilyMembersEmptyStateCardBinding((MaterialCardView) rootView, emptyFirstBullet,
          emptySecondBullet, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
