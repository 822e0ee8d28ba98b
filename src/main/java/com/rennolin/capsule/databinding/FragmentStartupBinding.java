/*
 * Gives typed access to the three child views of the startup layout: a logo image, a
 * MaintenanceRequirementView and a progress bar. inflate inflates the layout, attaches it to a
 * parent only when asked, and then calls bind. bind finds each child in order and either returns a
 * complete binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.main.MaintenanceRequirementView;

public final class FragmentStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView capsuleLogo;

  /**
   * A custom view type from the app's ui.main package, looked up and cast like the standard
   * widgets.
   */
  @NonNull
  public final MaintenanceRequirementView maintenanceRequirementView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView capsuleLogo,
      @NonNull MaintenanceRequirementView maintenanceRequirementView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.capsuleLogo = capsuleLogo;
    this.maintenanceRequirementView = maintenanceRequirementView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false. Attachment happens
    // only in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartupBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in order: capsule_logo, then maintenance_requirement_view, then progress_bar.
      // The first one that is missing is the ID reported.
      id = R.id.capsule_logo;
      ImageView capsuleLogo = ViewBindings.findChildViewById(rootView, id);
      if (capsuleLogo == null) {
        break missingId;
      }

      id = R.id.maintenance_requirement_view;
      MaintenanceRequirementView maintenanceRequirementView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceRequirementView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with a ClassCastException.
      return new FragmentStartupBinding((ConstraintLayout) rootView, capsuleLogo,
          maintenanceRequirementView, progressBar);
    }
    // id still holds the ID whose lookup returned null. For example, a missing progress_bar yields
    // a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
