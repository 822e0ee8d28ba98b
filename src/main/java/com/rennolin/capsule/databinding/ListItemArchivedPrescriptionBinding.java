/*
 * Binds list_item_archived_prescription, a MaterialCardView that holds a ConstraintLayout with an
 * icon and five text views. bind looks up seven children in a fixed order: card_content,
 * chevron_icon, medication_name, patient_name, prescription_dosage_quantity, status_text and
 * unarchive_button. It throws a NullPointerException naming the first one that is missing.
 * ListItemArchivedPrescriptionSwipeableBinding calls this bind on its included content view, so
 * this class also serves as a nested binding.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemArchivedPrescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView medicationName;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView prescriptionDosageQuantity;

  @NonNull
  public final TextView statusText;

  /**
   * Declared as a TextView, so the layout element with the id unarchive_button must be a TextView
   * or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final TextView unarchiveButton;

  private ListItemArchivedPrescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContent, @NonNull ImageView chevronIcon,
      @NonNull TextView medicationName, @NonNull TextView patientName,
      @NonNull TextView prescriptionDosageQuantity, @NonNull TextView statusText,
      @NonNull TextView unarchiveButton) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.chevronIcon = chevronIcon;
    this.medicationName = medicationName;
    this.patientName = patientName;
    this.prescriptionDosageQuantity = prescriptionDosageQuantity;
    this.statusText = statusText;
    this.unarchiveButton = unarchiveButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemArchivedPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemArchivedPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the inflater returns the card itself rather than the
    // parent. The parent is still used so the card gets layout params that fit it.
    View root = inflater.inflate(R.layout.list_item_archived_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemArchivedPrescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the absent view. For
    // example, if status_text is missing, medication_name through prescription_dosage_quantity
    // have already been found and id equals R.id.status_text.
    missingId: {
      id = R.id.card_content;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.medication_name;
      TextView medicationName = ViewBindings.findChildViewById(rootView, id);
      if (medicationName == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.prescription_dosage_quantity;
      TextView prescriptionDosageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionDosageQuantity == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.unarchive_button;
      TextView unarchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveButton == null) {
        break missingId;
      }

      // The view passed in, including the swipeable item's content child, must itself be a
      // MaterialCardView, or this cast throws a ClassCastException.
      return new ListItemArchivedPrescriptionBinding((MaterialCardView) rootView, cardContent,
          chevronIcon, medicationName, patientName, prescriptionDosageQuantity, statusText,
          unarchiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
