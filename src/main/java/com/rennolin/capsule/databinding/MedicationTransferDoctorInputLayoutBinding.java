/*
 * Gives typed access to the doctor name and phone inputs of the
 * medication_transfer_doctor_input_layout layout, along with their CapsuleTextInputLayout
 * wrappers. inflate passes the new root to bind, which finds the four children by id and fails on
 * the first one that is absent. The root LinearLayout is exposed twice, through getRoot and as
 * pharmacyInput.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.design.system.commonUI.CapsuleTextInputLayout;
import com.rennolin.capsule.ui.core.CapsuleTextInputEditText;

public final class MedicationTransferDoctorInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CapsuleTextInputEditText doctorNameInput;

  @NonNull
  public final CapsuleTextInputLayout doctorNameInputLayout;

  @NonNull
  public final CapsuleTextInputEditText doctorPhoneInput;

  @NonNull
  public final CapsuleTextInputLayout doctorPhoneInputLayout;

  /**
   * The same object as rootView; no id lookup backs this field.
   */
  @NonNull
  public final LinearLayout pharmacyInput;

  private MedicationTransferDoctorInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CapsuleTextInputEditText doctorNameInput,
      @NonNull CapsuleTextInputLayout doctorNameInputLayout,
      @NonNull CapsuleTextInputEditText doctorPhoneInput,
      @NonNull CapsuleTextInputLayout doctorPhoneInputLayout,
      @NonNull LinearLayout pharmacyInput) {
    this.rootView = rootView;
    this.doctorNameInput = doctorNameInput;
    this.doctorNameInputLayout = doctorNameInputLayout;
    this.doctorPhoneInput = doctorPhoneInput;
    this.doctorPhoneInputLayout = doctorPhoneInputLayout;
    this.pharmacyInput = pharmacyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationTransferDoctorInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationTransferDoctorInputLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params that suit the parent, while
    // inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.medication_transfer_doctor_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationTransferDoctorInputLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    // The first null ends the block, so id always names exactly the view that was not found.
    missingId: {
      id = R.id.doctor_name_input;
      CapsuleTextInputEditText doctorNameInput = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameInput == null) {
        break missingId;
      }

      id = R.id.doctor_name_input_layout;
      CapsuleTextInputLayout doctorNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorNameInputLayout == null) {
        break missingId;
      }

      id = R.id.doctor_phone_input;
      CapsuleTextInputEditText doctorPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoneInput == null) {
        break missingId;
      }

      id = R.id.doctor_phone_input_layout;
      CapsuleTextInputLayout doctorPhoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorPhoneInputLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot raise the missing-view error; a root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout pharmacyInput = (LinearLayout) rootView;

      return new MedicationTransferDoctorInputLayoutBinding((LinearLayout) rootView,
          doctorNameInput, doctorNameInputLayout, doctorPhoneInput, doctorPhoneInputLayout,
          pharmacyInput);
    }
    // For example, when doctor_phone_input is absent, the message is "Missing required view with
    // ID: " followed by a resource name ending in id/doctor_phone_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
