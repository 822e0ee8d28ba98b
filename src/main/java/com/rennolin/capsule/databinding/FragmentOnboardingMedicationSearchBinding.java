/*
 * Binds the onboarding medication search layout, a ConstraintLayout root, to ten typed child
 * references: a search input layout and its edit text, an Epoxy result list, a chip group and a
 * HorizontalScrollView container, a scrim image, title and subtitle, the navigation row and a
 * continue button. The inflate overloads load R.layout.fragment_onboarding_medication_search and
 * pass the root to bind. bind resolves all ten IDs in order before constructing the binding, so
 * every public field of a returned instance is non-null. A missing ID ends in an exception that
 * names it.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;
import com.rennolin.capsule.ui.onboarding.OnboardingNavigationRowView;
import com.google.android.material.chip.ChipGroup;

public final class FragmentOnboardingMedicationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsulePrimaryViewButton continueButton;

  /**
   * medicationSearch and medicationSearchInput are found by separate IDs from rootView, so code
   * can reach the edit text directly without going through the layout.
   */
  @NonNull
  public final CapsuleTextInputLayout medicationSearch;

  @NonNull
  public final CapsuleTextInputEditText medicationSearchInput;

  @NonNull
  public final EpoxyRecyclerView medicationSearchResultList;

  @NonNull
  public final OnboardingNavigationRowView navigationRow;

  @NonNull
  public final TextView onboardingMedicationSearchSubtitle;

  @NonNull
  public final TextView onboardingMedicationSearchTitle;

  @NonNull
  public final ImageView selectedMedicationScrim;

  /**
   * selectedMedications and selectedMedicationsContainer are bound independently; bind finds each
   * by its own ID and does not check that one sits inside the other.
   */
  @NonNull
  public final ChipGroup selectedMedications;

  @NonNull
  public final HorizontalScrollView selectedMedicationsContainer;

  /**
   * Called only from bind after all ten lookups have succeeded; it stores the references as given.
   */
  private FragmentOnboardingMedicationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsulePrimaryViewButton continueButton,
      @NonNull CapsuleTextInputLayout medicationSearch,
      @NonNull CapsuleTextInputEditText medicationSearchInput,
      @NonNull EpoxyRecyclerView medicationSearchResultList,
      @NonNull OnboardingNavigationRowView navigationRow,
      @NonNull TextView onboardingMedicationSearchSubtitle,
      @NonNull TextView onboardingMedicationSearchTitle,
      @NonNull ImageView selectedMedicationScrim, @NonNull ChipGroup selectedMedications,
      @NonNull HorizontalScrollView selectedMedicationsContainer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.medicationSearch = medicationSearch;
    this.medicationSearchInput = medicationSearchInput;
    this.medicationSearchResultList = medicationSearchResultList;
    this.navigationRow = navigationRow;
    this.onboardingMedicationSearchSubtitle = onboardingMedicationSearchSubtitle;
    this.onboardingMedicationSearchTitle = onboardingMedicationSearchTitle;
    this.selectedMedicationScrim = selectedMedicationScrim;
    this.selectedMedications = selectedMedications;
    this.selectedMedicationsContainer = selectedMedicationsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMedicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMedicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent
    // while keeping the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_onboarding_medication_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMedicationSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Ten lookups in the order below; if only selected_medications_container is missing, nine
    // succeed first and id is left as R.id.selected_medications_container, so the message names
    // that ID.
    missingId: {
      id = R.id.continue_button;
      CapsulePrimaryViewButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.medication_search;
      CapsuleTextInputLayout medicationSearch = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearch == null) {
        break missingId;
      }

      id = R.id.medication_search_input;
      CapsuleTextInputEditText medicationSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchInput == null) {
        break missingId;
      }

      id = R.id.medication_search_result_list;
      // The generic lookup casts to the declared type, so a view with this ID that is not an
      // EpoxyRecyclerView fails with ClassCastException instead of the missing-view message; the
      // same holds for each custom type here.
      EpoxyRecyclerView medicationSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchResultList == null) {
        break missingId;
      }

      id = R.id.navigation_row;
      // The same R.id.navigation_row and OnboardingNavigationRowView type are used in
      // FragmentOnboardingForkBinding.
      OnboardingNavigationRowView navigationRow = ViewBindings.findChildViewById(rootView, id);
      if (navigationRow == null) {
        break missingId;
      }

      id = R.id.onboarding_medication_search_subtitle;
      TextView onboardingMedicationSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMedicationSearchSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_medication_search_title;
      TextView onboardingMedicationSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingMedicationSearchTitle == null) {
        break missingId;
      }

      id = R.id.selected_medication_scrim;
      ImageView selectedMedicationScrim = ViewBindings.findChildViewById(rootView, id);
      if (selectedMedicationScrim == null) {
        break missingId;
      }

      id = R.id.selected_medications;
      ChipGroup selectedMedications = ViewBindings.findChildViewById(rootView, id);
      if (selectedMedications == null) {
        break missingId;
      }

      id = R.id.selected_medications_container;
      HorizontalScrollView selectedMedicationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedMedicationsContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // only after all ten children were found.
      return new FragmentOnboardingMedicationSearchBinding((ConstraintLayout) rootView,
          continueButton, medicationSearch, medicationSearchInput, medicationSearchResultList,
          navigationRow, onboardingMedicationSearchSubtitle, onboardingMedicationSearchTitle,
          selectedMedicationScrim, selectedMedications, selectedMedicationsContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
