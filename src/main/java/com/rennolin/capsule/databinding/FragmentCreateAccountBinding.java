/*
 * Inflates or binds the create-account layout and hands callers one object holding a typed,
 * non-null reference to every view the screen exposes. Both inflate overloads end in bind, which
 * looks up each required id beneath the root in a fixed sequence. It either returns a fully
 * populated binding or throws naming the first id it could not find. The error area is bound one
 * level deeper through ErrorViewBinding, so its inner views are reached through the errorView
 * field. Instances hold no state beyond these references.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextView;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;
import com.rennolin.capsule.ui.onboarding.OnboardingNavigationRowView;

public final class FragmentCreateAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type is enforced by the
   * cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout birthSexButtonsLayout;

  @NonNull
  public final TextView birthSexError;

  @NonNull
  public final CapsuleTextView birthSexLabel;

  @NonNull
  public final ScrollView createAccountContent;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final CapsuleTextInputLayout dateOfBirth;

  @NonNull
  public final CapsuleTextInputEditText dateOfBirthInput;

  @NonNull
  public final View errorDivider;

  /**
   * Holds the nested binding of the included error layout, not the raw view, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewGroup;

  @NonNull
  public final CapsuleTextView female;

  @NonNull
  public final CapsuleTextInputEditText lastNameInput;

  @NonNull
  public final CapsuleTextInputLayout lastNameLayout;

  @NonNull
  public final CapsuleTextInputEditText legalFirstNameInput;

  @NonNull
  public final CapsuleTextInputLayout legalFirstNameLayout;

  @NonNull
  public final CapsuleTextView male;

  @NonNull
  public final CapsuleTextInputEditText mobileNumberInput;

  @NonNull
  public final CapsuleTextInputLayout mobileNumberLayout;

  @NonNull
  public final OnboardingNavigationRowView navigationRow;

  @NonNull
  public final CapsuleTextInputEditText passwordInput;

  @NonNull
  public final CapsuleTextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CapsulePrimaryViewButton submitButton;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what lets
   * all fields be final and non-null.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout birthSexButtonsLayout, @NonNull TextView birthSexError,
      @NonNull CapsuleTextView birthSexLabel, @NonNull ScrollView createAccountContent,
      @NonNull TextView createAccountTitle, @NonNull CapsuleTextInputLayout dateOfBirth,
      @NonNull CapsuleTextInputEditText dateOfBirthInput, @NonNull View errorDivider,
      @NonNull ErrorViewBinding errorView, @NonNull LinearLayout errorViewGroup,
      @NonNull CapsuleTextView female, @NonNull CapsuleTextInputEditText lastNameInput,
      @NonNull CapsuleTextInputLayout lastNameLayout,
      @NonNull CapsuleTextInputEditText legalFirstNameInput,
      @NonNull CapsuleTextInputLayout legalFirstNameLayout, @NonNull CapsuleTextView male,
      @NonNull CapsuleTextInputEditText mobileNumberInput,
      @NonNull CapsuleTextInputLayout mobileNumberLayout,
      @NonNull OnboardingNavigationRowView navigationRow,
      @NonNull CapsuleTextInputEditText passwordInput,
      @NonNull CapsuleTextInputLayout passwordLayout, @NonNull ProgressBar progressBar,
      @NonNull CapsulePrimaryViewButton submitButton) {
    this.rootView = rootView;
    this.birthSexButtonsLayout = birthSexButtonsLayout;
    this.birthSexError = birthSexError;
    this.birthSexLabel = birthSexLabel;
    this.createAccountContent = createAccountContent;
    this.createAccountTitle = createAccountTitle;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthInput = dateOfBirthInput;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.female = female;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.legalFirstNameInput = legalFirstNameInput;
    this.legalFirstNameLayout = legalFirstNameLayout;
    this.male = male;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileNumberLayout = mobileNumberLayout;
    this.navigationRow = navigationRow;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the narrower ConstraintLayout type, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is inflated without parent layout params
    // and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when attaching is deferred, so the root's layout
    // params are built for that parent; the actual attach, if any, is the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout, a ConstraintLayout; ids are searched beneath it,
   * and any missing one aborts with an exception instead of a partial binding.
   */
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from anywhere in this labeled block jumps straight to the error report after it,
    // carrying the last id assigned; falling through to the return means every view was found.
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported when several are absent: if both female and male are missing, female is checked
      // first and its id is the one named.
      id = R.id.birth_sex_buttons_layout;
      // The result is assigned to the declared type, so a view with this id but a different class
      // fails with ClassCastException rather than taking the break.
      LinearLayout birthSexButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthSexButtonsLayout == null) {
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

      id = R.id.create_account_content;
      ScrollView createAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (createAccountContent == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      TextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      CapsuleTextInputLayout dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.date_of_birth_input;
      CapsuleTextInputEditText dateOfBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInput == null) {
        break missingId;
      }

      id = R.id.error_divider;
      View errorDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Fetched as a plain View because it is only the anchor for the nested binding created next.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs before the remaining lookups; any exception ErrorViewBinding.bind throws propagates
      // directly and bypasses the missing-id report below.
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

      id = R.id.last_name_input;
      CapsuleTextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      CapsuleTextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.legal_first_name_input;
      CapsuleTextInputEditText legalFirstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (legalFirstNameInput == null) {
        break missingId;
      }

      id = R.id.legal_first_name_layout;
      CapsuleTextInputLayout legalFirstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalFirstNameLayout == null) {
        break missingId;
      }

      id = R.id.male;
      CapsuleTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.mobile_number_input;
      CapsuleTextInputEditText mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.mobile_number_layout;
      CapsuleTextInputLayout mobileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLayout == null) {
        break missingId;
      }

      id = R.id.navigation_row;
      OnboardingNavigationRowView navigationRow = ViewBindings.findChildViewById(rootView, id);
      if (navigationRow == null) {
        break missingId;
      }

      id = R.id.password_input;
      CapsuleTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_layout;
      CapsuleTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      CapsulePrimaryViewButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, birthSexButtonsLayout,
          birthSexError, birthSexLabel, createAccountContent, createAccountTitle, dateOfBirth,
          dateOfBirthInput, errorDivider, binding_errorView, errorViewGroup, female, lastNameInput,
          lastNameLayout, legalFirstNameInput, legalFirstNameLayout, male, mobileNumberInput,
          mobileNumberLayout, navigationRow, passwordInput, passwordLayout, progressBar,
          submitButton);
    }
    // Reached only through a break, so id is the one that just failed; getResourceName turns it
    // into the full package:type/entry form, for example ending in id/submit_button when that was
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partly bound object; they get this exception, whose message is the
    // fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
