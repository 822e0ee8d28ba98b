/*
 * Binds the early-access form layout, whose root is a FrameLayout. inflate builds the tree and
 * bind looks up five required views by ID before the private constructor stores them in public
 * final fields. The email input and its layout, the progress bar and the submit button are kept as
 * separate references, so callers use them directly without further lookups. A missing view makes
 * bind throw a NullPointerException that names it.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

public final class FragmentEarlyAccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout earlyAccessContent;

  @NonNull
  public final CapsuleTextInputEditText emailInput;

  @NonNull
  public final CapsuleTextInputLayout emailLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CapsulePrimaryViewButton submitButton;

  /**
   * Private and reached only through bind, after each view has been checked non-null.
   */
  private FragmentEarlyAccessBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout earlyAccessContent, @NonNull CapsuleTextInputEditText emailInput,
      @NonNull CapsuleTextInputLayout emailLayout, @NonNull ProgressBar progressBar,
      @NonNull CapsulePrimaryViewButton submitButton) {
    this.rootView = rootView;
    this.earlyAccessContent = earlyAccessContent;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarlyAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarlyAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens afterwards through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_early_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarlyAccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups go in field-name order, and id is left holding the ID that failed. With email_input
    // and submit_button both absent, the error names email_input.
    missingId: {
      id = R.id.early_access_content;
      LinearLayout earlyAccessContent = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessContent == null) {
        break missingId;
      }

      id = R.id.email_input;
      // The generic lookup is cast to CapsuleTextInputEditText on assignment. A view with this ID
      // but another type throws ClassCastException instead of the missing-view error.
      CapsuleTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      CapsuleTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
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

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentEarlyAccessBinding((FrameLayout) rootView, earlyAccessContent, emailInput,
          emailLayout, progressBar, submitButton);
    }
    // Gives the full resource name of the failing ID, ending in id/progress_bar when that view was
    // the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
