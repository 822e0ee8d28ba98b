/*
 * Builds a typed holder for the medication details screen from the fragment_medication_details
 * layout. It covers headers, prescription date labels and values, a scrolling content area, a
 * progress bar and an error card. Four of its fields are bindings for included sub-layouts: bind
 * finds each include's root view by id, hands it to that binding's own bind, and stores the result
 * rather than the view. Both inflate overloads reach bind, which either returns an instance with
 * all fifteen public fields set or throws.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMedicationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPrescriptionHeader;

  @NonNull
  public final MaterialCardView errorCardView;

  /**
   * Holds a binding, not a view; it is built from the view found under R.id.error_view.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * Like errorView, medicationOverview and provider, this is a nested binding, so the views inside
   * the included layout are reached through it.
   */
  @NonNull
  public final MedicationDetailsInfoBinding importantInformation;

  @NonNull
  public final NestedScrollView medicationDetailsContent;

  @NonNull
  public final MedicationDetailsOverviewBinding medicationOverview;

  @NonNull
  public final TextView overViewHeader;

  @NonNull
  public final TextView overviewToggleArchiveButton;

  @NonNull
  public final FlexboxLayout prescribeInfoContainer;

  @NonNull
  public final TextView prescribedDate;

  @NonNull
  public final TextView prescribedDateLabel;

  @NonNull
  public final TextView prescriptionExpirationDate;

  @NonNull
  public final TextView prescriptionExpirationLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MedicationDetailsProviderBinding provider;

  /**
   * Private; the nested binding arguments arrive already bound, so construction does no lookups.
   */
  private FragmentMedicationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPrescriptionHeader, @NonNull MaterialCardView errorCardView,
      @NonNull ErrorViewBinding errorView,
      @NonNull MedicationDetailsInfoBinding importantInformation,
      @NonNull NestedScrollView medicationDetailsContent,
      @NonNull MedicationDetailsOverviewBinding medicationOverview,
      @NonNull TextView overViewHeader, @NonNull TextView overviewToggleArchiveButton,
      @NonNull FlexboxLayout prescribeInfoContainer, @NonNull TextView prescribedDate,
      @NonNull TextView prescribedDateLabel, @NonNull TextView prescriptionExpirationDate,
      @NonNull TextView prescriptionExpirationLabel, @NonNull ProgressBar progressBar,
      @NonNull MedicationDetailsProviderBinding provider) {
    this.rootView = rootView;
    this.currentPrescriptionHeader = currentPrescriptionHeader;
    this.errorCardView = errorCardView;
    this.errorView = errorView;
    this.importantInformation = importantInformation;
    this.medicationDetailsContent = medicationDetailsContent;
    this.medicationOverview = medicationOverview;
    this.overViewHeader = overViewHeader;
    this.overviewToggleArchiveButton = overviewToggleArchiveButton;
    this.prescribeInfoContainer = prescribeInfoContainer;
    this.prescribedDate = prescribedDate;
    this.prescribedDateLabel = prescribedDateLabel;
    this.prescriptionExpirationDate = prescriptionExpirationDate;
    this.prescriptionExpirationLabel = prescriptionExpirationLabel;
    this.progressBar = progressBar;
    this.provider = provider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what bind receives; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_medication_details, parent, false);
    // A true flag with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The fifteen lookups run in field order, and each of the four include lookups binds its
    // sub-layout at once, before the next id is looked up.
    missingId: {
      id = R.id.current_prescription_header;
      TextView currentPrescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (currentPrescriptionHeader == null) {
        break missingId;
      }

      id = R.id.error_card_view;
      MaterialCardView errorCardView = ViewBindings.findChildViewById(rootView, id);
      if (errorCardView == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Looked up as a plain View because only the include's root is needed here;
      // ErrorViewBinding.bind then works inside it.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Any exception thrown by this call leaves the method directly, skipping the missing-id
      // message below, and takes priority over any later missing id.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.important_information;
      View importantInformation = ViewBindings.findChildViewById(rootView, id);
      if (importantInformation == null) {
        break missingId;
      }
      MedicationDetailsInfoBinding binding_importantInformation = MedicationDetailsInfoBinding.bind(importantInformation);

      id = R.id.medication_details_content;
      NestedScrollView medicationDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (medicationDetailsContent == null) {
        break missingId;
      }

      id = R.id.medication_overview;
      View medicationOverview = ViewBindings.findChildViewById(rootView, id);
      if (medicationOverview == null) {
        break missingId;
      }
      MedicationDetailsOverviewBinding binding_medicationOverview = MedicationDetailsOverviewBinding.bind(medicationOverview);

      id = R.id.over_view_header;
      TextView overViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (overViewHeader == null) {
        break missingId;
      }

      id = R.id.overview_toggle_archive_button;
      TextView overviewToggleArchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewToggleArchiveButton == null) {
        break missingId;
      }

      id = R.id.prescribe_info_container;
      FlexboxLayout prescribeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (prescribeInfoContainer == null) {
        break missingId;
      }

      id = R.id.prescribed_date;
      TextView prescribedDate = ViewBindings.findChildViewById(rootView, id);
      if (prescribedDate == null) {
        break missingId;
      }

      id = R.id.prescribed_date_label;
      TextView prescribedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (prescribedDateLabel == null) {
        break missingId;
      }

      id = R.id.prescription_expiration_date;
      TextView prescriptionExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionExpirationDate == null) {
        break missingId;
      }

      id = R.id.prescription_expiration_label;
      TextView prescriptionExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionExpirationLabel == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so this is the same progress_bar id that other
      // bindings use; the search is still limited to this root's descendants.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.provider;
      View provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }
      MedicationDetailsProviderBinding binding_provider = MedicationDetailsProviderBinding.bind(provider);

      // Only here is the root cast to ConstraintLayout; the constructor receives the four nested
      // bindings, not their root views.
      return new FragmentMedicationDetailsBinding((ConstraintLayout) rootView,
          currentPrescriptionHeader, errorCardView, binding_errorView, binding_importantInformation,
          medicationDetailsContent, binding_medicationOverview, overViewHeader,
          overviewToggleArchiveButton, prescribeInfoContainer, prescribedDate, prescribedDateLabel,
          prescriptionExpirationDate, prescriptionExpirationLabel, progressBar,
          binding_provider);
    }
    // Reached only by a break. id then names the first top-level id whose view was absent, for
    // example R.id.provider when every earlier lookup and nested bind passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
