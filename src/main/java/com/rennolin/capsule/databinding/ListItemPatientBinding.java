/*
 * Binds the list_item_patient layout, a ConstraintLayout root with one patient name text view.
 * Both inflate overloads lead to bind, which finds that text view by id or throws with its
 * resource name.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemPatientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView patientName;

  /**
   * Private, so every instance comes from bind with a patientName that was found.
   */
  private ListItemPatientBinding(@NonNull ConstraintLayout rootView, @NonNull TextView patientName) {
    this.rootView = rootView;
    this.patientName = patientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the item root comes back; it is added to parent afterward only when
    // requested.
    View root = inflater.inflate(R.layout.list_item_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ListItemPatientBinding((ConstraintLayout) rootView, patientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when patient_name is absent under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
