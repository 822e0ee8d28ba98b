/*
 * Holds direct references to the views of the patient education card: a MaterialCardView root, a
 * LinearLayout container and a TextView for full details. Both inflate overloads build the layout
 * and pass its root to bind. bind looks up each child by id and either returns a binding or
 * throws, so callers never get a binding with a missing view.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class PatientEducationCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView viewFullDetails;

  private PatientEducationCardBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull TextView viewFullDetails) {
    this.rootView = rootView;
    this.container = container;
    this.viewFullDetails = viewFullDetails;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientEducationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientEducationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so the call returns the card
    // root rather than the parent, which bind needs. A non-null parent still supplies layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.patient_education_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientEducationCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.view_full_details;
      TextView viewFullDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewFullDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a MaterialCardView.
      return new PatientEducationCardBinding((MaterialCardView) rootView, container,
          viewFullDetails);
    }
    // For example, if container is found but view_full_details is not, id still holds
    // R.id.view_full_details, and that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
