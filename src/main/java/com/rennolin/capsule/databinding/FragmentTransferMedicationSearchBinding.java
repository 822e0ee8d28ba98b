/*
 * Binds the views of the medication search screen: it inflates the layout whose root is a
 * ScrollView, or takes an already inflated root, and finds fourteen required children by id. Each
 * child is stored in a public final field, so callers reach views without repeated lookups. Both
 * inflate overloads end in bind, which either returns a complete instance or throws naming the
 * first missing id. Once an instance exists, every field refers to a real view, and the references
 * never change.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsuleTextViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;
import com.google.android.material.chip.ChipGroup;

public final class FragmentTransferMedicationSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CapsuleTextViewButton addFamilyMemberButton;

  @NonNull
  public final LinearLayout addFamilyMemberContainer;

  @NonNull
  public final FrameLayout controlledMedsContainer;

  @NonNull
  public final ComposeView controlledMedsContent;

  @NonNull
  public final Barrier listBarrier;

  @NonNull
  public final CapsuleTextInputLayout medicationSearch;

  @NonNull
  public final CapsuleTextInputEditText medicationSearchInput;

  @NonNull
  public final EpoxyRecyclerView medicationSearchResultList;

  @NonNull
  public final Button next;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView selectedMedicationScrim;

  @NonNull
  public final ChipGroup selectedMedications;

  @NonNull
  public final HorizontalScrollView selectedMedicationsContainer;

  @NonNull
  public final TextView transferMedicationPatientHeader;

  private FragmentTransferMedicationSearchBinding(@NonNull ScrollView rootView,
      @NonNull CapsuleTextViewButton addFamilyMemberButton,
      @NonNull LinearLayout addFamilyMemberContainer,
      @NonNull FrameLayout controlledMedsContainer, @NonNull ComposeView controlledMedsContent,
      @NonNull Barrier listBarrier, @NonNull CapsuleTextInputLayout medicationSearch,
      @NonNull CapsuleTextInputEditText medicationSearchInput,
      @NonNull EpoxyRecyclerView medicationSearchResultList, @NonNull Button next,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView selectedMedicationScrim,
      @NonNull ChipGroup selectedMedications,
      @NonNull HorizontalScrollView selectedMedicationsContainer,
      @NonNull TextView transferMedicationPatientHeader) {
    this.rootView = rootView;
    this.addFamilyMemberButton = addFamilyMemberButton;
    this.addFamilyMemberContainer = addFamilyMemberContainer;
    this.controlledMedsContainer = controlledMedsContainer;
    this.controlledMedsContent = controlledMedsContent;
    this.listBarrier = listBarrier;
    this.medicationSearch = medicationSearch;
    this.medicationSearchInput = medicationSearchInput;
    this.medicationSearchResultList = medicationSearchResultList;
    this.next = next;
    this.rootContainer = rootContainer;
    this.selectedMedicationScrim = selectedMedicationScrim;
    this.selectedMedications = selectedMedications;
    this.selectedMedicationsContainer = selectedMedicationsContainer;
    this.transferMedicationPatientHeader = transferMedicationPatientHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentTransferMedicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMedicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent is used only to generate the root's
    // layout params; attaching is done separately just below, and bind then runs on the same root
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_transfer_medication_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from this inflate or from elsewhere, for example a view already set on a
   * fragment, as long as it holds every required id below it.
   */
  @NonNull
  public static FragmentTransferMedicationSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break out of this labeled block skips the return, so control falls through to the throw
    // while id still holds the lookup that failed. For example, if both next and rootContainer are
    // absent, the block is left at next, and the message names next.
    missingId: {
      id = R.id.add_family_member_button;
      CapsuleTextViewButton addFamilyMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyMemberButton == null) {
        break missingId;
      }

      id = R.id.add_family_member_container;
      LinearLayout addFamilyMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (addFamilyMemberContainer == null) {
        break missingId;
      }

      id = R.id.controlled_meds_container;
      FrameLayout controlledMedsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlledMedsContainer == null) {
        break missingId;
      }

      id = R.id.controlled_meds_content;
      ComposeView controlledMedsContent = ViewBindings.findChildViewById(rootView, id);
      if (controlledMedsContent == null) {
        break missingId;
      }

      id = R.id.list_barrier;
      Barrier listBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listBarrier == null) {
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
      EpoxyRecyclerView medicationSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchResultList == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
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

      id = R.id.transfer_medication_patient_header;
      TextView transferMedicationPatientHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferMedicationPatientHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of any other type fails here
      // with ClassCastException instead of producing a binding.
      return new FragmentTransferMedicationSearchBinding((ScrollView) rootView,
          addFamilyMemberButton, addFamilyMemberContainer, controlledMedsContainer,
          controlledMedsContent, listBarrier, medicationSearch, medicationSearchInput,
          medicationSearchResultList, next, rootContainer, selectedMedicationScrim,
          selectedMedications, selectedMedicationsContainer, transferMedicationPatientHeader);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
