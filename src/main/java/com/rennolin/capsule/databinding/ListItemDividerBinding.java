/*
 * Binds the list_item_divider layout, a FrameLayout root containing one divider view. bind finds
 * that single child by id and throws with its resource name if it is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child held, exposed as a plain View.
   */
  @NonNull
  public final View errorViewDivider;

  private ListItemDividerBinding(@NonNull FrameLayout rootView,
      @NonNull View errorViewDivider) {
    this.rootView = rootView;
    this.errorViewDivider = errorViewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the FrameLayout itself, not parent.
    View root = inflater.inflate(R.layout.list_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.error_view_divider;
      View errorViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ListItemDividerBinding((FrameLayout) rootView, errorViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when error_view_divider is not found, so the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
