/*
 * Wraps the capsule_bottom_sheet_dialog layout so that three of its views can be reached as
 * fields. Both inflate overloads end in bind. bind finds each view by id and throws at the first
 * one it cannot find. Only when all three exist does it build the binding around the root, cast to
 * ConstraintLayout.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class CapsuleBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomSheetNavHost;

  @NonNull
  public final ComposeView bottomSheetToolbar;

  @NonNull
  public final View bottomSheetToolbarDivider;

  private CapsuleBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomSheetNavHost, @NonNull ComposeView bottomSheetToolbar,
      @NonNull View bottomSheetToolbarDivider) {
    this.rootView = rootView;
    this.bottomSheetNavHost = bottomSheetNavHost;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.bottomSheetToolbarDivider = bottomSheetToolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CapsuleBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CapsuleBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it, and false stops
    // inflate from attaching it. Attaching happens below, and when attachToParent is true the
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.capsule_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CapsuleBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing several of these views reports
      // bottom_sheet_nav_host first.
      id = R.id.bottom_sheet_nav_host;
      FragmentContainerView bottomSheetNavHost = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavHost == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar;
      ComposeView bottomSheetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar_divider;
      View bottomSheetToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbarDivider == null) {
        break missingId;
      }

      // Reached only once all three lookups returned a view. rootView must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new CapsuleBottomSheetDialogBinding((ConstraintLayout) rootView, bottomSheetNavHost,
          bottomSheetToolbar, bottomSheetToolbarDivider);
    }
    // Only the breaks above lead here, with id still holding the id that was not found. A missing
    // divider, for example, gives a message ending in id/bottom_sheet_toolbar_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
