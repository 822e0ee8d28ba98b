/*
 * Binds the missing-medications layout, rooted in a ConstraintLayout, to typed references for its
 * outline contact button and its two text views. The inflate overloads load
 * R.layout.fragment_missing_medications and pass the root to bind. bind finds the three children
 * in order and builds the binding only if all exist; otherwise it throws with the name of the
 * first absent ID.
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
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;

public final class FragmentMissingMedicationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsuleOutlineViewButton contactUs;

  @NonNull
  public final TextView missingMedicationsInfoDescription;

  @NonNull
  public final TextView missingMedicationsInfoHeader;

  /**
   * Called only from bind once all three lookups have succeeded.
   */
  private FragmentMissingMedicationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsuleOutlineViewButton contactUs,
      @NonNull TextView missingMedicationsInfoDescription,
      @NonNull TextView missingMedicationsInfoHeader) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.missingMedicationsInfoDescription = missingMedicationsInfoDescription;
    this.missingMedicationsInfoHeader = missingMedicationsInfoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissingMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent
    // while keeping the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_missing_medications, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingMedicationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If contact_us is present but the description is not, id is left at
    // R.id.missing_medications_info_description and the header lookup never runs.
    missingId: {
      id = R.id.contact_us;
      // The same R.id.contact_us is a TextView in FragmentMenuBinding; each binding types the
      // field by what its own layout declares.
      CapsuleOutlineViewButton contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.missing_medications_info_description;
      TextView missingMedicationsInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (missingMedicationsInfoDescription == null) {
        break missingId;
      }

      id = R.id.missing_medications_info_header;
      TextView missingMedicationsInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (missingMedicationsInfoHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentMissingMedicationsBinding((ConstraintLayout) rootView, contactUs,
          missingMedicationsInfoDescription, missingMedicationsInfoHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
