/*
 * Holds the card root and the EpoxyRecyclerView that lists pending prescriptions. Both inflate
 * overloads build the layout and pass its root to bind, which finds the list by id. bind returns a
 * binding only when the list is present; otherwise it throws, naming the missing id.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class PendingPrescriptionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EpoxyRecyclerView pendingPrescriptions;

  private PendingPrescriptionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull EpoxyRecyclerView pendingPrescriptions) {
    this.rootView = rootView;
    this.pendingPrescriptions = pendingPrescriptions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingPrescriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingPrescriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this returns the card itself; the parent, if given, only
    // shapes its layout params before addView attaches it.
    View root = inflater.inflate(R.layout.pending_prescription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingPrescriptionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.pending_prescriptions;
      // Only the root's descendants are searched, not the root view itself.
      EpoxyRecyclerView pendingPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (pendingPrescriptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new PendingPrescriptionCardBinding((MaterialCardView) rootView, pendingPrescriptions);
    }
    // Only one id is checked, so a failure here always names pending_prescriptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
