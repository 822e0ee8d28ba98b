/*
 * Gives typed access to the views of the fragment_forgot_password layout: an email field and its
 * layout, title and subtitle text, a progress bar, a reset button and an error area. The inflate
 * overloads create the tree and hand its root to bind. bind looks up each child by ID, wraps the
 * included error_view in its own ErrorViewBinding, and passes everything to the private
 * constructor. If any required child is absent, bind throws a NullPointerException naming the
 * first missing ID instead of returning a partial binding.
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

@SuppressWarnings("UnusedDeclaration")
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsuleTextInputEditText emailInput;

  @NonNull
  public final CapsuleTextInputLayout emailInputLayout;

  /**
   * A nested binding rather than a plain view. Its children are reached through ErrorViewBinding's
   * own fields, while errorViewContainer below is the separate LinearLayout found by ID.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewContainer;

  @NonNull
  public final TextView forgotPasswordSubtitle;

  @NonNull
  public final TextView forgotPasswordTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CapsulePrimaryViewButton resetPasswordButton;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsuleTextInputEditText emailInput,
      @NonNull CapsuleTextInputLayout emailInputLayout, @NonNull ErrorViewBinding errorView,
      @NonNull LinearLayout errorViewContainer, @NonNull TextView forgotPasswordSubtitle,
      @NonNull TextView forgotPasswordTitle, @NonNull ProgressBar progressBar,
      @NonNull CapsulePrimaryViewButton resetPasswordButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.errorView = errorView;
    this.errorViewContainer = errorViewContainer;
    this.forgotPasswordSubtitle = forgotPasswordSubtitle;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.progressBar = progressBar;
    this.resetPasswordButton = resetPasswordButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here. The explicit addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run one at a time in this order, and only the first missing view is reported. If
    // both progress_bar and reset_password_button were absent, the message would name
    // progress_bar, because id is set before each lookup and left unchanged by the break.
    missingId: {
      id = R.id.email_input;
      CapsuleTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      CapsuleTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The view found under error_view is handed to ErrorViewBinding.bind, which resolves the
      // included layout's own children within that subtree. This happens before the lookups that
      // follow.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_container;
      LinearLayout errorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.forgot_password_subtitle;
      TextView forgotPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_password_button;
      CapsulePrimaryViewButton resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      // Only reached when all eight children were found. The cast requires the view given to bind
      // to be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, emailInput,
          emailInputLayout, binding_errorView, errorViewContainer, forgotPasswordSubtitle,
          forgotPasswordTitle, progressBar, resetPasswordButton);
    }
    // Converts the last ID tried, which is the one that came back null, into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
