/*
 * Binds a layout whose root is a MaterialCardView and that exposes no child views, so the binding
 * carries only the root.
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

public final class HomeEmptyStateCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private HomeEmptyStateCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_empty_state_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEmptyStateCardBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup touches rootView here; a null root fails at once with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialCardView.
    return new HomeEmptyStateCardBinding((MaterialCardView) rootView);
  }
}
