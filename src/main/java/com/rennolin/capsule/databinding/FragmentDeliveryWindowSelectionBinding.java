/*
 * Binds the delivery-window selection layout. inflate creates the tree, bind checks each required
 * child by ID, and the private constructor keeps them in public final fields. error_view is
 * wrapped in a nested ErrorViewBinding. loadingScreen is a ComposeView, so Compose content can be
 * set on it inside this view-based layout. A missing view makes bind throw a NullPointerException
 * naming the first one not found.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;

public final class FragmentDeliveryWindowSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView deliveryWindowList;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final View errorViewDivider;

  @NonNull
  public final Group errorViewGroup;

  @NonNull
  public final ComposeView loadingScreen;

  /**
   * Only bind calls this, after every view has been found non-null.
   */
  private FragmentDeliveryWindowSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView deliveryWindowList, @NonNull ErrorViewBinding errorView,
      @NonNull View errorViewDivider, @NonNull Group errorViewGroup,
      @NonNull ComposeView loadingScreen) {
    this.rootView = rootView;
    this.deliveryWindowList = deliveryWindowList;
    this.errorView = errorView;
    this.errorViewDivider = errorViewDivider;
    this.errorViewGroup = errorViewGroup;
    this.loadingScreen = loadingScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryWindowSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryWindowSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attachToRoot is always false. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delivery_window_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryWindowSelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // The five lookups run in field-name order. If both delivery_window_list and loading_screen
    // are missing, the error names delivery_window_list.
    missingId: {
      id = R.id.delivery_window_list;
      EpoxyRecyclerView deliveryWindowList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWindowList == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Built before the later checks, so it is discarded if one of them fails.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_divider;
      View errorViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDivider == null) {
        break missingId;
      }

      id = R.id.error_view_group;
      Group errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDeliveryWindowSelectionBinding((ConstraintLayout) rootView,
          deliveryWindowList, binding_errorView, errorViewDivider, errorViewGroup, loadingScreen);
    }
    // Resolves the failing ID to its resource name, ending in id/loading_screen when only that
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
