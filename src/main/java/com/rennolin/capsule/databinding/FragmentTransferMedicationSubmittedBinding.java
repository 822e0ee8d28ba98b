/*
 * Binds the screen shown after a transfer is submitted: a ConstraintLayout root with a done
 * button, a header and a contact text. Both inflate overloads end in bind. bind looks up the three
 * ids in order and either returns a binding with all three set or throws a NullPointerException
 * naming the first absent one.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class FragmentTransferMedicationSubmittedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView medicationTransferSubmittedHeader;

  @NonNull
  public final TextView pleaseContact;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private FragmentTransferMedicationSubmittedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button done, @NonNull TextView medicationTransferSubmittedHeader,
      @NonNull TextView pleaseContact) {
    this.rootView = rootView;
    this.done = done;
    this.medicationTransferSubmittedHeader = medicationTransferSubmittedHeader;
    this.pleaseContact = pleaseContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMedicationSubmittedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMedicationSubmittedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the parent only provides the root's layout params; a true flag
    // then attaches the root with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_medication_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMedicationSubmittedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If done and please_contact are both missing, the break happens at done, and the exception
    // names done, not please_contact.
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.medication_transfer_submitted_header;
      TextView medicationTransferSubmittedHeader = ViewBindings.findChildViewById(rootView, id);
      if (medicationTransferSubmittedHeader == null) {
        break missingId;
      }

      id = R.id.please_contact;
      TextView pleaseContact = ViewBindings.findChildViewById(rootView, id);
      if (pleaseContact == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new FragmentTransferMedicationSubmittedBinding((ConstraintLayout) rootView, done,
          medicationTransferSubmittedHeader, pleaseContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
