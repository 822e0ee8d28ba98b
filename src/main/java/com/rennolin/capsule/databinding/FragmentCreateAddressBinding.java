/*
 * Inflates or binds the add-address layout and gathers its address fields, checkbox, header, error
 * area, progress bar and action buttons into one object of typed, non-null view references. Both
 * inflate overloads finish in bind, which resolves every id under the root in a fixed sequence and
 * either returns a complete binding or throws naming the first missing id. The included error
 * layout gets its own nested ErrorViewBinding. The object keeps only these references and has no
 * other state.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleCheckBox;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

public final class FragmentCreateAddressBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind's final cast guarantees it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsuleTextInputEditText addressLineTwoInput;

  @NonNull
  public final CapsuleTextInputLayout addressLineTwoLayout;

  @NonNull
  public final Button deleteAddress;

  @NonNull
  public final View deleteDivider;

  @NonNull
  public final View errorDivider;

  /**
   * Nested binding of the included error layout; reach that layout's inner views through this
   * field instead of searching for them again.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final LinearLayout errorViewGroup;

  @NonNull
  public final CapsuleTextInputEditText instructionsInput;

  @NonNull
  public final CapsuleTextInputLayout instructionsLayout;

  @NonNull
  public final CapsuleCheckBox leaveWithDoormanCheckbox;

  @NonNull
  public final TextView newAddressHeader;

  @NonNull
  public final View newAddressHeaderDivider;

  /**
   * A ComposeView hosts Compose content inside this view hierarchy; the binding only holds the
   * host, and whatever it draws is set elsewhere.
   */
  @NonNull
  public final ComposeView outOfDeliveryAreaError;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CapsulePrimaryViewButton saveAddressButton;

  @NonNull
  public final TextView someoneMustBeAvailableLabel;

  @NonNull
  public final CapsuleTextInputEditText streetAddressInput;

  @NonNull
  public final CapsuleTextInputLayout streetAddressLayout;

  @NonNull
  public final CapsuleTextInputEditText zipCodeInput;

  @NonNull
  public final CapsuleTextInputLayout zipCodeLayout;

  /**
   * Called solely from bind once every view has been found, so no field is ever null.
   */
  private FragmentCreateAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CapsuleTextInputEditText addressLineTwoInput,
      @NonNull CapsuleTextInputLayout addressLineTwoLayout, @NonNull Button deleteAddress,
      @NonNull View deleteDivider, @NonNull View errorDivider, @NonNull ErrorViewBinding errorView,
      @NonNull LinearLayout errorViewGroup, @NonNull CapsuleTextInputEditText instructionsInput,
      @NonNull CapsuleTextInputLayout instructionsLayout,
      @NonNull CapsuleCheckBox leaveWithDoormanCheckbox, @NonNull TextView newAddressHeader,
      @NonNull View newAddressHeaderDivider, @NonNull ComposeView outOfDeliveryAreaError,
      @NonNull ProgressBar progressBar, @NonNull CapsulePrimaryViewButton saveAddressButton,
      @NonNull TextView someoneMustBeAvailableLabel,
      @NonNull CapsuleTextInputEditText streetAddressInput,
      @NonNull CapsuleTextInputLayout streetAddressLayout,
      @NonNull CapsuleTextInputEditText zipCodeInput,
      @NonNull CapsuleTextInputLayout zipCodeLayout) {
    this.rootView = rootView;
    this.addressLineTwoInput = addressLineTwoInput;
    this.addressLineTwoLayout = addressLineTwoLayout;
    this.deleteAddress = deleteAddress;
    this.deleteDivider = deleteDivider;
    this.errorDivider = errorDivider;
    this.errorView = errorView;
    this.errorViewGroup = errorViewGroup;
    this.instructionsInput = instructionsInput;
    this.instructionsLayout = instructionsLayout;
    this.leaveWithDoormanCheckbox = leaveWithDoormanCheckbox;
    this.newAddressHeader = newAddressHeader;
    this.newAddressHeaderDivider = newAddressHeaderDivider;
    this.outOfDeliveryAreaError = outOfDeliveryAreaError;
    this.progressBar = progressBar;
    this.saveAddressButton = saveAddressButton;
    this.someoneMustBeAvailableLabel = someoneMustBeAvailableLabel;
    this.streetAddressInput = streetAddressInput;
    this.streetAddressLayout = streetAddressLayout;
    this.zipCodeInput = zipCodeInput;
    this.zipCodeLayout = zipCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the concrete ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static FragmentCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the inflated root detached and without parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params for that
    // parent without attaching; attaching, when requested, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_create_address, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the top view of this layout; every required id is looked up beneath it and the first
   * one not found raises an exception rather than yielding a partial binding.
   */
  @NonNull
  public static FragmentCreateAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every break leaves this block with id still holding the failed lookup, which the code after
    // the block turns into the error message.
    missingId: {
      // The sequence is alphabetical by field name; with both zip_code_input and
      // street_address_input missing, street_address_input is checked earlier and is the one
      // reported.
      id = R.id.address_line_two_input;
      // A view found under this id but of another class throws ClassCastException on assignment
      // instead of breaking out.
      CapsuleTextInputEditText addressLineTwoInput = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTwoInput == null) {
        break missingId;
      }

      id = R.id.address_line_two_layout;
      CapsuleTextInputLayout addressLineTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLineTwoLayout == null) {
        break missingId;
      }

      id = R.id.delete_address;
      Button deleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.delete_divider;
      View deleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteDivider == null) {
        break missingId;
      }

      id = R.id.error_divider;
      View errorDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorDivider == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Only needs to be a View here, since it just serves as the root for the nested binding
      // below.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Any exception from this nested bind escapes immediately and skips the missing-id message.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_group;
      LinearLayout errorViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorViewGroup == null) {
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

      id = R.id.new_address_header;
      TextView newAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (newAddressHeader == null) {
        break missingId;
      }

      id = R.id.new_address_header_divider;
      View newAddressHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (newAddressHeaderDivider == null) {
        break missingId;
      }

      id = R.id.out_of_delivery_area_error;
      ComposeView outOfDeliveryAreaError = ViewBindings.findChildViewById(rootView, id);
      if (outOfDeliveryAreaError == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_address_button;
      CapsulePrimaryViewButton saveAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressButton == null) {
        break missingId;
      }

      id = R.id.someone_must_be_available_label;
      TextView someoneMustBeAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (someoneMustBeAvailableLabel == null) {
        break missingId;
      }

      id = R.id.street_address_input;
      CapsuleTextInputEditText streetAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressInput == null) {
        break missingId;
      }

      id = R.id.street_address_layout;
      CapsuleTextInputLayout streetAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressLayout == null) {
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

      // The ConstraintLayout cast comes last, so a root of the wrong type is caught only after
      // every lookup has passed.
      return new FragmentCreateAddressBinding((ConstraintLayout) rootView, addressLineTwoInput,
          addressLineTwoLayout, deleteAddress, deleteDivider, errorDivider, binding_errorView,
          errorViewGroup, instructionsInput, instructionsLayout, leaveWithDoormanCheckbox,
          newAddressHeader, newAddressHeaderDivider, outOfDeliveryAreaError, progressBar,
          saveAddressButton, someoneMustBeAvailableLabel, streetAddressInput, streetAddressLayout,
          zipCodeInput, zipCodeLayout);
    }
    // Converts the failed id to its full resource name in package:type/entry form, e.g. ending in
    // id/zip_code_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, so the log points straight at the layout id
    // that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
