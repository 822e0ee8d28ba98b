/*
 * Binds the archived empty-state layout, a constraint layout holding an archive icon, a
 * description text and an empty-state image. inflate creates the tree and passes it to bind, which
 * finds the three children in declaration order. bind either returns a binding with all of them or
 * throws a NullPointerException naming the first id it could not find.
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

/**
 * A view binding class for the layout file {@code R.layout.archived_empty_state}.
 */
public final class ArchivedEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archiveIcon;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ImageView emptyImageView;

  private ArchivedEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView archiveIcon, @NonNull TextView emptyDescription,
      @NonNull ImageView emptyImageView) {
    this.rootView = rootView;
    this.archiveIcon = archiveIcon;
    this.emptyDescription = emptyDescription;
    this.emptyImageView = emptyImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivedEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivedEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, a true attachToParent takes effect only through the addView
    // below, so the root is never added twice.
    View root = inflater.inflate(R.layout.archived_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivedEmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.archive_icon;
      ImageView archiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (archiveIcon == null) {
        break missingId;
      }

      id = R.id.empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      // This line is reached only when the icon and description were found. If this lookup fails,
      // id still equals this value and the message names it.
      id = R.id.empty_image_view;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a wrong root type shows up as
      // ClassCastException and never as the missing-view error.
      return new ArchivedEmptyStateBinding((ConstraintLayout) rootView, archiveIcon,
          emptyDescription, emptyImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
