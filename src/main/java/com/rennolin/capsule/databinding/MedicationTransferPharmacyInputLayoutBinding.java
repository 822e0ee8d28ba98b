/*
 * Binds the medication_transfer_pharmacy_input_layout layout. Its ScrollView root is exposed both
 * through getRoot and as pharmacyInput, and it has one child, a Compose host found by id. inflate
 * passes the new root to bind, which builds the binding only if pharmacy_search is present.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class MedicationTransferPharmacyInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView pharmacyInput;

  /**
   * A ComposeView, so this area is filled by setting Compose content on it rather than by adding
   * Android child views.
   */
  @NonNull
  public final ComposeView pharmacySearch;

  private MedicationTransferPharmacyInputLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView pharmacyInput, @NonNull ComposeView pharmacySearch) {
    this.rootView = rootView;
    this.pharmacyInput = pharmacyInput;
    this.pharmacySearch = pharmacySearch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationTransferPharmacyInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationTransferPharmacyInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medication_transfer_pharmacy_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationTransferPharmacyInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      // The root itself, cast rather than looked up, so it cannot trigger the missing-view error;
      // a root that is not a ScrollView throws ClassCastException.
      ScrollView pharmacyInput = (ScrollView) rootView;

      id = R.id.pharmacy_search;
      ComposeView pharmacySearch = ViewBindings.findChildViewById(rootView, id);
      if (pharmacySearch == null) {
        break missingId;
      }

      return new MedicationTransferPharmacyInputLayoutBinding((ScrollView) rootView, pharmacyInput,
          pharmacySearch);
    }
    // Only pharmacy_search can reach this point, because it is the sole id assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
