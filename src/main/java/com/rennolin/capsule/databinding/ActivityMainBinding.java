/*
 * Binds the main activity layout: a coordinator root holding a logo image, a maintenance
 * requirement view and a toolbar. The inflate overloads create the tree and call bind, which finds
 * each child by id. bind stops at the first absent child and throws with its resource name, and
 * builds the binding only once all three are present.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.main.MaintenanceRequirementView;

/**
 * A view binding class for the layout file {@code R.layout.activity_main}.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView capsuleLogo;

  @NonNull
  public final MaintenanceRequirementView maintenanceRequirementView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView capsuleLogo,
      @NonNull MaintenanceRequirementView maintenanceRequirementView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.capsuleLogo = capsuleLogo;
    this.maintenanceRequirementView = maintenanceRequirementView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only, and attachToParent controls a single
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.capsule_logo;
      ImageView capsuleLogo = ViewBindings.findChildViewById(rootView, id);
      if (capsuleLogo == null) {
        break missingId;
      }

      id = R.id.maintenance_requirement_view;
      // The lookup type is inferred from the variable. A view that has this id but a different
      // class fails with ClassCastException at this assignment, not with the missing-view error.
      MaintenanceRequirementView maintenanceRequirementView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceRequirementView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast is the last step, after every child has been found. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ActivityMainBinding((CoordinatorLayout) rootView, capsuleLogo,
          maintenanceRequirementView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
