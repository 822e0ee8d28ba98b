/*
 * Wraps the archived-tutorial layout, whose three children are two card views and an image.
 * inflate builds the view tree from the layout and hands its root to bind. bind resolves each
 * child by id and throws on the first one absent, so a returned instance always has all three
 * fields set.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentArchivedTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView icon;

  @NonNull
  public final MaterialCardView text;

  @NonNull
  public final ImageView triangle;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private FragmentArchivedTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView icon, @NonNull MaterialCardView text,
      @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchivedTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchivedTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout parameters still come from parent; the root is attached only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archived_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchivedTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run as icon, text, then triangle; if both text and triangle are missing, the message
    // names only text.
    missingId: {
      id = R.id.icon;
      MaterialCardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialCardView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentArchivedTutorialBinding((ConstraintLayout) rootView, icon, text, triangle);
    }
    // Turns the failed id into its full resource name, such as one ending in ":id/triangle", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
