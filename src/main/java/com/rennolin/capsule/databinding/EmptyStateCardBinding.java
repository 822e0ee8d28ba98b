/*
 * Wraps the empty_state_card layout, whose root is a MaterialCardView with no children looked up
 * by id, so the binding holds only that root.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class EmptyStateCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private EmptyStateCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root is added to it by addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateCardBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is just rootView, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialCardView makes this cast throw ClassCastException.
    return new EmptyStateCardBinding((MaterialCardView) rootView);
  }
}
