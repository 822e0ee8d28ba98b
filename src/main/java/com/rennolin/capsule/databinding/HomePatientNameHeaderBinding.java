/*
 * Binds the patient-name header layout and exposes a patientName TextView and a toggle ImageView.
 * Its ConstraintLayout root is held twice, privately as rootView and publicly as container.
 * Inflation goes through bind, which looks up the two children by id and throws a
 * NullPointerException naming the first one missing.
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

public final class HomePatientNameHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final ImageView toggle;

  private HomePatientNameHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView patientName,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.container = container;
    this.patientName = patientName;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePatientNameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePatientNameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_patient_name_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePatientNameHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // Reached only after patient_name was found, so a message naming toggle means only this view
      // was missing.
      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new HomePatientNameHeaderBinding((ConstraintLayout) rootView, container, patientName,
          toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
