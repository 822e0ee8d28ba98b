/*
 * Wraps the update-account-login layout: a ScrollView root holding email and password inputs with
 * their layouts, title and sub-header text, an error area with a nested ErrorViewBinding, a
 * progress bar, terms text and an update button, each exposed as a final field. Callers either
 * inflate through one of the two inflate overloads or pass an existing root to bind, and both
 * routes end in bind. bind looks up every child by id and only then calls the private constructor.
 * If any lookup fails, no binding is returned and a NullPointerException names the missing
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

public final class FragmentUpdateAccountLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; kept private so callers reach children only
   * through the public fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CapsuleTextInputEditText createAccountEmailInput;

  @NonNull
  public final CapsuleTextInputLayout createAccountEmailLayout;

  @NonNull
  public final CapsuleTextInputEditText createAccountPasswordInput;

  @NonNull
  public final CapsuleTextInputLayout createAccountPasswordLayout;

  @NonNull
  public final TextView createAccountSubHeader;

  @NonNull
  public final TextView createAccountTitle;

  @NonNull
  public final View errorDivider;

  /**
   * Holds a nested binding rather than a raw view, so the children of the view found under
   * error_view are reached through this field.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView termsAgreement;

  @NonNull
  public final CapsuleOutlineViewButton updatePassword;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private FragmentUpdateAccountLoginBinding(@NonNull ScrollView rootView,
      @NonNull CapsuleTextInputEditText createAccountEmailInput,
      @NonNull CapsuleTextInputLayout createAccountEmailLayout,
      @NonNull CapsuleTextInputEditText createAccountPasswordInput,
      @NonNull CapsuleTextInputLayout createAccountPasswordLayout,
      @NonNull TextView createAccountSubHeader, @NonNull TextView createAccountTitle,
      @NonNull View errorDivider, @NonNull ErrorViewBinding errorView,
      @NonNull LinearLayout errorViewGroup, @NonNull ProgressBar progressBar,
      @NonNull TextView termsAgreement, @NonNull CapsuleOutlineViewButton updatePassword) {
    this.rootView = rootView;
    this.createAccountEmailInput = createAccountEmailInput;
    this.createAccountEmailLayout = createAccountEmailLayout;
    this.createAccountPasswordInput = createAccountPasswordInput;
    this.createAccountPasswordLayout = createAccountPasswordLayout;
    this.createAccountSubHeader = createAccountSubHeader;
    this.createAccountTitle = createAccountTitle;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.progressBar = progressBar;
    this.termsAgreement = termsAgreement;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container's layout parameters apply and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters suited to it, and always inflates with
    // attach false; attaching happens below so that bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_update_account_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAccountLoginBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    // Lookups run in field order and stop at the first failure: if the password input is absent,
    // the password layout, title, error views and button are never checked, and only that one id
    // is reported.
    missingId: {
      id = R.id.create_account_email_input;
      CapsuleTextInputEditText createAccountEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailInput == null) {
        break missingId;
      }

      id = R.id.create_account_email_layout;
      CapsuleTextInputLayout createAccountEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailLayout == null) {
        break missingId;
      }

      id = R.id.create_account_password_input;
      CapsuleTextInputEditText createAccountPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordInput == null) {
        break missingId;
      }

      id = R.id.create_account_password_layout;
      CapsuleTextInputLayout createAccountPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordLayout == null) {
        break missingId;
      }

      id = R.id.create_account_sub_header;
      TextView createAccountSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (createAccountSubHeader == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      TextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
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
      // Binds the nested error view's own children before the remaining lookups continue; only the
      // wrapping binding is kept, not the raw view.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_group;
      LinearLayout errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.terms_agreement;
      TextView termsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreement == null) {
        break missingId;
      }

      id = R.id.update_password;
      CapsuleOutlineViewButton updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type raises
      // ClassCastException here even after every child was found.
      return new FragmentUpdateAccountLoginBinding((ScrollView) rootView, createAccountEmailInput,
          createAccountEmailLayout, createAccountPasswordInput, createAccountPasswordLayout,
          createAccountSubHeader, createAccountTitle, errorDivider, binding_errorView,
          errorViewGroup, progressBar, termsAgreement, updatePassword);
    }
    // Reached only by a break; getResourceName turns the int id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
