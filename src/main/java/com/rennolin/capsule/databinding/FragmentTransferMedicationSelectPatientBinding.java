/*
 * Binds the patient selection screen, whose root is a FrameLayout holding five required children:
 * a next button, a patient list, its container, a progress spinner and a header. Both inflate
 * overloads end in bind. bind checks the ids in a fixed order and either builds the binding with
 * every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;

public final class FragmentTransferMedicationSelectPatientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final EpoxyRecyclerView patientList;

  @NonNull
  public final ConstraintLayout patientSelectionContainer;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView transferMedicationHeader;

  /**
   * Only bind calls this, and only with every view found, so none of the public fields can be
   * null.
   */
  private FragmentTransferMedicationSelectPatientBinding(@NonNull FrameLayout rootView,
      @NonNull Button next, @NonNull EpoxyRecyclerView patientList,
      @NonNull ConstraintLayout patientSelectionContainer, @NonNull ProgressBar progressCircular,
      @NonNull TextView transferMedicationHeader) {
    this.rootView = rootView;
    this.next = next;
    this.patientList = patientList;
    this.patientSelectionContainer = patientSelectionContainer;
    this.progressCircular = progressCircular;
    this.transferMedicationHeader = transferMedicationHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMedicationSelectPatientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMedicationSelectPatientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens in the next
    // step, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_transfer_medication_select_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMedicationSelectPatientBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The lookup order sets which id is reported: if patient_list and progress_circular are both
    // missing, the block is left at patient_list, and that is the name in the exception.
    missingId: {
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.patient_list;
      EpoxyRecyclerView patientList = ViewBindings.findChildViewById(rootView, id);
      if (patientList == null) {
        break missingId;
      }

      id = R.id.patient_selection_container;
      ConstraintLayout patientSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (patientSelectionContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.transfer_medication_header;
      TextView transferMedicationHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferMedicationHeader == null) {
        break missingId;
      }

      // Treats the root itself as a FrameLayout; the children are searched below it, so the root
      // is never one of the five lookups.
      return new FragmentTransferMedicationSelectPatientBinding((FrameLayout) rootView, next,
          patientList, patientSelectionContainer, progressCircular, transferMedicationHeader);
    }
    // Reached only through a break, with id left at the failed lookup, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
