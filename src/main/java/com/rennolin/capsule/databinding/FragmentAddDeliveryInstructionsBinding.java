/*
 * Wraps the inflated fragment_add_delivery_instructions layout in an object with one typed,
 * non-null field per required child view, so callers reach views without findViewById or casts.
 * Both inflate overloads end in bind, which does every lookup, and bind is the only way to build
 * an instance because the constructor is private. bind checks the thirteen ids in a fixed order
 * and throws on the first one absent, so a returned instance holds a found view for each lookup.
 * The root view is kept privately and handed out through getRoot.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleCheckBox;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

/**
 * Instances cannot change after construction: every field is final and set once in the private
 * constructor from bind's results.
 */
public final class FragmentAddDeliveryInstructionsBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private so it is reached only through getRoot, which
   * narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonsContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final CapsulePrimaryViewButton continueFilledButton;

  @NonNull
  public final CapsuleOutlineViewButton continueOutlinedButton;

  @NonNull
  public final View errorDivider;

  /**
   * Holds the binding of the included error_view rather than the raw View, so the included
   * layout's inner views are reached through this object.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewGroup;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final CapsuleTextInputEditText instructionsInput;

  @NonNull
  public final CapsuleTextInputLayout instructionsLayout;

  @NonNull
  public final CapsuleCheckBox leaveWithDoormanCheckbox;

  /**
   * A ComposeView found by id like the others; bind only checks that it exists and sets no content
   * on it.
   */
  @NonNull
  public final ComposeView loadingScreen;

  /**
   * Has no checks of its own, because bind is the only caller and has already rejected nulls. The
   * argument order here must match the call at the end of bind.
   */
  private FragmentAddDeliveryInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonsContainer, @NonNull LinearLayout container,
      @NonNull NestedScrollView content, @NonNull CapsulePrimaryViewButton continueFilledButton,
      @NonNull CapsuleOutlineViewButton continueOutlinedButton, @NonNull View errorDivider,
      @NonNull ErrorViewBinding errorView, @NonNull LinearLayout errorViewGroup,
      @NonNull TextView headerText, @NonNull CapsuleTextInputEditText instructionsInput,
      @NonNull CapsuleTextInputLayout instructionsLayout,
      @NonNull CapsuleCheckBox leaveWithDoormanCheckbox, @NonNull ComposeView loadingScreen) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.content = content;
    this.continueFilledButton = continueFilledButton;
    this.continueOutlinedButton = continueOutlinedButton;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.headerText = headerText;
    this.instructionsInput = instructionsInput;
    this.instructionsLayout = instructionsLayout;
    this.leaveWithDoormanCheckbox = leaveWithDoormanCheckbox;
    this.loadingScreen = loadingScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeliveryInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so inflate returns the new root view
    // itself rather than the parent; parent is still used to build the root's layout params.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_add_delivery_instructions, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeliveryInstructionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Every lookup assigns id before searching, so at a break id still names the view that was
    // missing. Example: if both container and content are absent, the break happens at container,
    // the message reports container, and content is never looked up.
    missingId: {
      id = R.id.buttonsContainer;
      // findChildViewById searches the views below rootView. The result is typed by assignment, so
      // a view of another class under this id fails with ClassCastException here.
      LinearLayoutCompat buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continue_filled_button;
      CapsulePrimaryViewButton continueFilledButton = ViewBindings.findChildViewById(rootView, id);
      if (continueFilledButton == null) {
        break missingId;
      }

      id = R.id.continue_outlined_button;
      CapsuleOutlineViewButton continueOutlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (continueOutlinedButton == null) {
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
      // The error_view root is bound at once, before the remaining lookups, so this inner binding
      // runs even if a later view turns out to be missing.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_group;
      LinearLayout errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.instructions_input;
      CapsuleTextInputEditText instructionsInput = ViewBindings.findChildViewById(rootView, id);
      if (instructionsInput == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      CapsuleTextInputLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.leave_with_doorman_checkbox;
      CapsuleCheckBox leaveWithDoormanCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (leaveWithDoormanCheckbox == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ComposeView loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAddDeliveryInstructionsBinding((ConstraintLayout) rootView,
          buttonsContainer, container, content, continueFilledButton, continueOutlinedButton,
          errorDivider, binding_errorView, errorViewGroup, headerText, instructionsInput,
          instructionsLayout, leaveWithDoormanCheckbox, loadingScreen);
    }
    // getResourceName gives the full name in the form package:type/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
