/*
 * Binds the eligibility-check layout, a ConstraintLayout root with eleven required child views,
 * ten found directly plus error_view. inflate creates the tree and passes the root to bind, which
 * looks up every child by ID in field-name order. bind wraps error_view in a nested
 * ErrorViewBinding and then gives everything to the private constructor. The public final fields
 * then give callers the title, subtitle, zip-code input and layout, continue button, progress bar,
 * navigation row and error section. No view is resolved again later. The first view not found
 * makes bind throw a NullPointerException naming its ID.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;
import com.rennolin.capsule.ui.onboarding.OnboardingNavigationRowView;

public final class FragmentEligibilityCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, which bind makes possible by casting the inflated
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CapsulePrimaryViewButton continueButton;

  @NonNull
  public final TextView eligibilityCheckSubtitle;

  @NonNull
  public final TextView eligibilityCheckTitle;

  @NonNull
  public final View errorDivider;

  @NonNull
  public final ErrorViewBinding errorView;

  /**
   * Here errorViewGroup is a LinearLayout, a real container, not a Group helper as in the
   * selection bindings. The layout must declare it with a compatible type, or the assignment in
   * bind fails.
   */
  @NonNull
  public final LinearLayout errorViewGroup;

  @NonNull
  public final OnboardingNavigationRowView navigationRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CapsuleTextInputEditText zipCodeInput;

  @NonNull
  public final CapsuleTextInputLayout zipCodeLayout;

  /**
   * Private, so bind is the single entry point. Each argument reaches here only after its null
   * check passed.
   */
  private FragmentEligibilityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull CapsulePrimaryViewButton continueButton,
      @NonNull TextView eligibilityCheckSubtitle, @NonNull TextView eligibilityCheckTitle,
      @NonNull View errorDivider, @NonNull ErrorViewBinding errorView,
      @NonNull LinearLayout errorViewGroup, @NonNull OnboardingNavigationRowView navigationRow,
      @NonNull ProgressBar progressBar, @NonNull CapsuleTextInputEditText zipCodeInput,
      @NonNull CapsuleTextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.eligibilityCheckSubtitle = eligibilityCheckSubtitle;
    this.eligibilityCheckTitle = eligibilityCheckTitle;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.navigationRow = navigationRow;
    this.progressBar = progressBar;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLayout = zipCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEligibilityCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEligibilityCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attachToRoot is false. addView then attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eligibility_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEligibilityCheckBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Eleven lookups run in field-name order, from content to zip_code_layout. If both
    // error_divider and zip_code_input are missing, only error_divider is reported, because id
    // holds it when the break happens.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so this assignment casts its result. A view with the right
      // ID but the wrong type throws ClassCastException here, not the missing-view
      // NullPointerException.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CapsulePrimaryViewButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.eligibility_check_subtitle;
      TextView eligibilityCheckSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityCheckSubtitle == null) {
        break missingId;
      }

      id = R.id.eligibility_check_title;
      TextView eligibilityCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibilityCheckTitle == null) {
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
      // Created as soon as error_view is found and before the remaining five checks. If one of
      // those fails, this nested binding is dropped when bind throws.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_group;
      LinearLayout errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.navigation_row;
      OnboardingNavigationRowView navigationRow = ViewBindings.findChildViewById(rootView, id);
      if (navigationRow == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.zip_code_input;
      CapsuleTextInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInput == null) {
        break missingId;
      }

      id = R.id.zip_code_layout;
      CapsuleTextInputLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentEligibilityCheckBinding((ConstraintLayout) rootView, content,
          continueButton, eligibilityCheckSubtitle, eligibilityCheckTitle, errorDivider,
          binding_errorView, errorViewGroup, navigationRow, progressBar, zipCodeInput, zipCodeLayout);
    }
    // getResourceName turns the failing ID into its package:type/entry name, which ends in
    // id/navigation_row when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
