/*
 * Binds the list_item_add_medication layout, a ConstraintLayout root holding one required Button,
 * addMedication. Both inflate overloads end in bind, which looks up that Button by ID and throws a
 * NullPointerException naming add_medication when it is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemAddMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addMedication;

  private ListItemAddMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addMedication) {
    this.rootView = rootView;
    this.addMedication = addMedication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_add_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddMedicationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_medication;
      // Typed as Button, so a view under add_medication of an unrelated class throws
      // ClassCastException at this assignment.
      Button addMedication = ViewBindings.findChildViewById(rootView, id);
      if (addMedication == null) {
        break missingId;
      }

      return new ListItemAddMedicationBinding((ConstraintLayout) rootView, addMedication);
    }
    // Runs only when the lookup returned null; getResourceName turns the integer id into a
    // readable name, such as one ending in id/add_medication.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
