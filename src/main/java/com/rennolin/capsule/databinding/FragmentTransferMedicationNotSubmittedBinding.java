/*
 * Gives typed access to the views of the transfer-medication-not-submitted layout: a Compose host
 * for a medication list, a done button and two text views. inflate inflates the layout, attaches
 * it to the parent only on request, and then calls bind. bind looks up the four required children
 * in order and returns a binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class FragmentTransferMedicationNotSubmittedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout. This binding only
   * finds the view and does not set what it displays.
   */
  @NonNull
  public final ComposeView controlledMedsList;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView medicationTransferSubmittedHeader;

  @NonNull
  public final TextView pleaseContact;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private FragmentTransferMedicationNotSubmittedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView controlledMedsList, @NonNull Button done,
      @NonNull TextView medicationTransferSubmittedHeader, @NonNull TextView pleaseContact) {
    this.rootView = rootView;
    this.controlledMedsList = controlledMedsList;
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
  public static FragmentTransferMedicationNotSubmittedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMedicationNotSubmittedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root even when a parent is
    // given. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_transfer_medication_not_submitted, parent, false);
    // A true attachToParent with a null parent fails at addView, since the parent is used without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMedicationNotSubmittedBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.controlled_meds_list;
      ComposeView controlledMedsList = ViewBindings.findChildViewById(rootView, id);
      if (controlledMedsList == null) {
        break missingId;
      }

      // The done lookup runs only after controlled_meds_list was found, so a missing list is
      // reported first even if done is also absent.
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

      // Reached only after all four lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentTransferMedicationNotSubmittedBinding((ConstraintLayout) rootView,
          controlledMedsList, done, medicationTransferSubmittedHeader, pleaseContact);
    }
    // Reached only via a break, with id set to the failed lookup. For example, a missing
    // please_contact puts its full resource name after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
