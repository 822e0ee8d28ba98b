/*
 * Binds the transfer details screen, with a ConstraintLayout root and fourteen required children.
 * Two of the children are included sub-layouts, exposed as their own binding objects, and one is
 * an error view, also held as a binding. bind finds each child in a fixed order. For each of the
 * three child bindings it looks up the container view first and then hands it to that binding's
 * bind. The result is either a complete instance or a NullPointerException that names the first id
 * not found.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTransferMedicationSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doctor;

  /**
   * Holds the binding built from the doctor include rather than the container view; the container
   * itself is reached through that binding.
   */
  @NonNull
  public final MedicationTransferDoctorInputLayoutBinding doctorInputContainer;

  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final MaterialCardView errorViewContainer;

  /**
   * A ConstraintLayout Group, which lets callers change the visibility of every view it references
   * with one call.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView pharmacy;

  @NonNull
  public final FlexboxLayout pharmacyDoctorContainer;

  @NonNull
  public final MedicationTransferPharmacyInputLayoutBinding pharmacyInputContainer;

  @NonNull
  public final TextView pleaseContact;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout transferFormContainer;

  /**
   * A ViewSwitcher shows one of its two children at a time, so callers flip between two layouts
   * through this field.
   */
  @NonNull
  public final ViewSwitcher transferFromSwitcher;

  @NonNull
  public final TextView transferMedicationPatientHeader;

  /**
   * Reached only from bind after every lookup and every nested bind has returned, so all fields,
   * including the three child bindings, are set.
   */
  private FragmentTransferMedicationSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doctor,
      @NonNull MedicationTransferDoctorInputLayoutBinding doctorInputContainer,
      @NonNull ErrorViewBinding errorView, @NonNull MaterialCardView errorViewContainer,
      @NonNull Group headerGroup, @NonNull Button next, @NonNull TextView pharmacy,
      @NonNull FlexboxLayout pharmacyDoctorContainer,
      @NonNull MedicationTransferPharmacyInputLayoutBinding pharmacyInputContainer,
      @NonNull TextView pleaseContact, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout transferFormContainer, @NonNull ViewSwitcher transferFromSwitcher,
      @NonNull TextView transferMedicationPatientHeader) {
    this.rootView = rootView;
    this.doctor = doctor;
    this.doctorInputContainer = doctorInputContainer;
    this.errorView = errorView;
    this.errorViewContainer = errorViewContainer;
    this.headerGroup = headerGroup;
    this.next = next;
    this.pharmacy = pharmacy;
    this.pharmacyDoctorContainer = pharmacyDoctorContainer;
    this.pharmacyInputContainer = pharmacyInputContainer;
    this.pleaseContact = pleaseContact;
    this.progressBar = progressBar;
    this.transferFormContainer = transferFormContainer;
    this.transferFromSwitcher = transferFromSwitcher;
    this.transferMedicationPatientHeader = transferMedicationPatientHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMedicationSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMedicationSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes the root's layout params; a
    // requested attach is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_medication_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMedicationSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.doctor;
      TextView doctor = ViewBindings.findChildViewById(rootView, id);
      if (doctor == null) {
        break missingId;
      }

      id = R.id.doctor_input_container;
      // Found as a plain View because the stored field is the binding built from it, not the view
      // itself.
      View doctorInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (doctorInputContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, so its own lookups happen before
      // the remaining children of this layout are checked.
      MedicationTransferDoctorInputLayoutBinding doctorInputContainerBinding = MedicationTransferDoctorInputLayoutBinding.bind(doctorInputContainer);

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The same pattern as the doctor include: the found view becomes the root of an
      // ErrorViewBinding, and only that binding is stored.
      ErrorViewBinding errorViewBinding = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_container;
      MaterialCardView errorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pharmacy;
      TextView pharmacy = ViewBindings.findChildViewById(rootView, id);
      if (pharmacy == null) {
        break missingId;
      }

      id = R.id.pharmacy_doctor_container;
      FlexboxLayout pharmacyDoctorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyDoctorContainer == null) {
        break missingId;
      }

      id = R.id.pharmacy_input_container;
      View pharmacyInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyInputContainer == null) {
        break missingId;
      }
      // The third and last nested bind; after it, the remaining lookups are plain views stored as
      // found.
      MedicationTransferPharmacyInputLayoutBinding pharmacyInputContainerBinding = MedicationTransferPharmacyInputLayoutBinding.bind(pharmacyInputContainer);

      id = R.id.please_contact;
      TextView pleaseContact = ViewBindings.findChildViewById(rootView, id);
      if (pleaseContact == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.transfer_form_container;
      ConstraintLayout transferFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (transferFormContainer == null) {
        break missingId;
      }

      // The order of the lookups decides the report: with transferFromSwitcher and progress_bar
      // both missing, progress_bar comes first, so it is the id reported.
      id = R.id.transferFromSwitcher;
      ViewSwitcher transferFromSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (transferFromSwitcher == null) {
        break missingId;
      }

      id = R.id.transfer_medication_patient_header;
      TextView transferMedicationPatientHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferMedicationPatientHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here even when every child was found.
      return new FragmentTransferMedicationSelectionBinding((ConstraintLayout) rootView, doctor,
          doctorInputContainerBinding, errorViewBinding, errorViewContainer, headerGroup, next,
          pharmacy, pharmacyDoctorContainer, pharmacyInputContainerBinding, pleaseContact,
          progressBar, transferFormContainer, transferFromSwitcher, transferMedicationPatientHeader);
    }
    // id still holds the failed lookup, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
