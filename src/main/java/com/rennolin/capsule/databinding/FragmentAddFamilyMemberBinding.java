/*
 * Wraps the inflated fragment_add_family_member layout in an object with one typed, non-null field
 * for each of twenty child views, so calling code can use them without lookups of its own. Both
 * inflate overloads create the view tree and pass its root to bind, and the private constructor is
 * reached only from bind. bind resolves the ids one at a time in a fixed order and stops at the
 * first one absent, throwing with that id's resource name. Fields are public and final, and the
 * root is exposed only through getRoot.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextView;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

/**
 * Holds no state beyond the views found at bind time; it adds no listeners and sets no text.
 */
public final class FragmentAddFamilyMemberBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGreenPill;

  @NonNull
  public final ImageView bgYellowPill;

  /**
   * birthDate and birthDateInput are separate fields, and bind checks each id on its own, so
   * finding the layout does not imply the input was found. The same holds for the firstName and
   * lastName pairs.
   */
  @NonNull
  public final CapsuleTextInputLayout birthDate;

  @NonNull
  public final CapsuleTextInputEditText birthDateInput;

  /**
   * A ConstraintLayout Barrier, which sits in the view tree like any view. It is still required
   * here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier birthSexBarrier;

  @NonNull
  public final TextView birthSexError;

  @NonNull
  public final CapsuleTextView birthSexLabel;

  @NonNull
  public final View errorDivider;

  /**
   * The binding of the included error_view rather than the View itself; the raw View is not kept
   * in any field.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewGroup;

  /**
   * female and male are plain CapsuleTextView fields, looked up like the rest; nothing in this
   * binding links the two.
   */
  @NonNull
  public final CapsuleTextView female;

  @NonNull
  public final CapsuleTextInputLayout firstName;

  @NonNull
  public final CapsuleTextInputEditText firstNameInput;

  @NonNull
  public final CapsuleTextInputLayout lastName;

  @NonNull
  public final CapsuleTextInputEditText lastNameInput;

  @NonNull
  public final CapsuleTextView male;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final CapsulePrimaryViewButton saveInfo;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView transferMedicationPatientHeader;

  /**
   * Only called by bind with views it has already checked, so it does no validation. The argument
   * order must match the call in bind.
   */
  private FragmentAddFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGreenPill, @NonNull ImageView bgYellowPill,
      @NonNull CapsuleTextInputLayout birthDate, @NonNull CapsuleTextInputEditText birthDateInput,
      @NonNull Barrier birthSexBarrier, @NonNull TextView birthSexError,
      @NonNull CapsuleTextView birthSexLabel, @NonNull View errorDivider,
      @NonNull ErrorViewBinding errorView, @NonNull LinearLayout errorViewGroup,
      @NonNull CapsuleTextView female, @NonNull CapsuleTextInputLayout firstName,
      @NonNull CapsuleTextInputEditText firstNameInput,
      @NonNull CapsuleTextInputLayout lastName, @NonNull CapsuleTextInputEditText lastNameInput,
      @NonNull CapsuleTextView male, @NonNull ProgressBar progressCircular,
      @NonNull CapsulePrimaryViewButton saveInfo, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView transferMedicationPatientHeader) {
    this.rootView = rootView;
    this.bgGreenPill = bgGreenPill;
    this.bgYellowPill = bgYellowPill;
    this.birthDate = birthDate;
    this.birthDateInput = birthDateInput;
    this.birthSexBarrier = birthSexBarrier;
    this.birthSexError = birthSexError;
    this.birthSexLabel = birthSexLabel;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.female = female;
    this.firstName = firstName;
    this.firstNameInput = firstNameInput;
    this.lastName = lastName;
    this.lastNameInput = lastNameInput;
    this.male = male;
    this.progressCircular = progressCircular;
    this.saveInfo = saveInfo;
    this.scrollContainer = scrollContainer;
    this.transferMedicationPatientHeader = transferMedicationPatientHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root, not the parent; a
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_family_member, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's id.
    // Example: with bg_green_pill present and bg_yellow_pill absent, the second lookup breaks with
    // id at bg_yellow_pill, and the eighteen lookups after it never run.
    missingId: {
      id = R.id.bg_green_pill;
      // findChildViewById looks among the views below rootView. The declared type comes from the
      // assignment, so a view of the wrong class under this id throws ClassCastException instead
      // of returning null.
      ImageView bgGreenPill = ViewBindings.findChildViewById(rootView, id);
      if (bgGreenPill == null) {
        break missingId;
      }

      id = R.id.bg_yellow_pill;
      ImageView bgYellowPill = ViewBindings.findChildViewById(rootView, id);
      if (bgYellowPill == null) {
        break missingId;
      }

      id = R.id.birth_date;
      CapsuleTextInputLayout birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_date_input;
      CapsuleTextInputEditText birthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.birth_sex_barrier;
      // The Barrier is typed by this assignment, so the view under birth_sex_barrier must be a
      // Barrier or this line throws.
      Barrier birthSexBarrier = ViewBindings.findChildViewById(rootView, id);
      if (birthSexBarrier == null) {
        break missingId;
      }

      id = R.id.birth_sex_error;
      TextView birthSexError = ViewBindings.findChildViewById(rootView, id);
      if (birthSexError == null) {
        break missingId;
      }

      id = R.id.birth_sex_label;
      CapsuleTextView birthSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (birthSexLabel == null) {
        break missingId;
      }

      id = R.id.error_divider;
      View errorDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Binds the included layout as soon as its root is found, before later ids are checked, so
      // any exception it raises comes before a later missing-view error.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_group;
      LinearLayout errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.female;
      CapsuleTextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.first_name;
      CapsuleTextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      CapsuleTextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name;
      CapsuleTextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      CapsuleTextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.male;
      CapsuleTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.save_info;
      CapsulePrimaryViewButton saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.transfer_medication_patient_header;
      TextView transferMedicationPatientHeader = ViewBindings.findChildViewById(rootView, id);
      if (transferMedicationPatientHeader == null) {
        break missingId;
      }

      // Runs only when all twenty lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAddFamilyMemberBinding((ConstraintLayout) rootView, bgGreenPill,
          bgYellowPill, birthDate, birthDateInput, birthSexBarrier, birthSexError, birthSexLabel,
          errorDivider, binding_errorView, errorViewGroup, female, firstName, firstNameInput,
          lastName, lastNameInput, male, progressCircular, saveInfo, scrollContainer,
          transferMedicationPatientHeader);
    }
    // The reported name has the form package:type/entry, so the message says which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
