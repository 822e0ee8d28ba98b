/*
 * Builds a typed holder for the login screen's views from the fragment_login layout, either by
 * inflating that layout or by binding a view tree that is already inflated. Both inflate overloads
 * end in bind. bind looks up each required child id in a fixed order, then either returns a fully
 * populated instance or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so an instance never holds a partly bound set of views.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * This is the same object as loginFragmentRoot: bind casts the root view to CoordinatorLayout
   * and passes it for both, so getRoot and loginFragmentRoot return one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView capsuleLogo;

  @NonNull
  public final CapsuleTextInputEditText emailInput;

  @NonNull
  public final CapsuleTextInputLayout emailInputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final FrameLayout errorViewContainer;

  @NonNull
  public final TextView forgotPasswordTitle;

  /**
   * bind does not look this up by id; it fills it with the root view itself, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final CoordinatorLayout loginFragmentRoot;

  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final CapsuleTextInputEditText passwordInput;

  @NonNull
  public final CapsuleTextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView capsuleLogo, @NonNull CapsuleTextInputEditText emailInput,
      @NonNull CapsuleTextInputLayout emailInputLayout, @NonNull TextView errorText,
      @NonNull FrameLayout errorViewContainer, @NonNull TextView forgotPasswordTitle,
      @NonNull CoordinatorLayout loginFragmentRoot, @NonNull ScrollView loginScrollView,
      @NonNull CapsuleTextInputEditText passwordInput,
      @NonNull CapsuleTextInputLayout passwordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull Button signInButton, @NonNull TextView signUp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.capsuleLogo = capsuleLogo;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.errorText = errorText;
    this.errorViewContainer = errorViewContainer;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.loginFragmentRoot = loginFragmentRoot;
    this.loginScrollView = loginScrollView;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.signUp = signUp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root and not
    // parent; parent still supplies layout params, and any attaching is done by hand before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // With attachToParent true and parent null, addView is called on null and throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup. For example, with capsule_logo and email_input found
    // but email_input_layout absent, the third break fires with id equal to
    // R.id.email_input_layout, and the remaining ten lookups are skipped.
    missingId: {
      id = R.id.capsule_logo;
      ImageView capsuleLogo = ViewBindings.findChildViewById(rootView, id);
      if (capsuleLogo == null) {
        break missingId;
      }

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

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_view_container;
      FrameLayout errorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorViewContainer == null) {
        break missingId;
      }

      id = R.id.forgot_password_title;
      TextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after six ids have been found and before login_scroll_view is
      // checked.
      CoordinatorLayout loginFragmentRoot = (CoordinatorLayout) rootView;

      id = R.id.login_scroll_view;
      ScrollView loginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginScrollView == null) {
        break missingId;
      }

      id = R.id.password_input;
      CapsuleTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      CapsuleTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again for the private
      // rootView field.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, capsuleLogo, emailInput,
          emailInputLayout, errorText, errorViewContainer, forgotPasswordTitle, loginFragmentRoot,
          loginScrollView, passwordInput, passwordInputLayout, progressBar, signInButton, signUp,
          toolbar);
    }
    // getResourceName turns the numeric id into package:type/entry form, so in the example above
    // the message ends in id/email_input_layout and not in an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller receives either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
