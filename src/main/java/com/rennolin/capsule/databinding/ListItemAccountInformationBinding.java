/*
 * Binds an account-information list item: a LinearLayout root with four TextViews for birth date,
 * email, name and phone number. Callers inflate through either overload, optionally attaching to a
 * parent, or bind an existing row view. Each route ends in bind, which finds the four ids in that
 * order and builds the binding or throws a NullPointerException naming the first missing one.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemAccountInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView patientBirthDate;

  @NonNull
  public final TextView patientEmail;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView patientPhoneNumber;

  private ListItemAccountInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView patientBirthDate, @NonNull TextView patientEmail,
      @NonNull TextView patientName, @NonNull TextView patientPhoneNumber) {
    this.rootView = rootView;
    this.patientBirthDate = patientBirthDate;
    this.patientEmail = patientEmail;
    this.patientName = patientName;
    this.patientPhoneNumber = patientPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container-specific layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the row root whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.list_item_account_information, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccountInformationBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    // If patient_email is missing, the break leaves id at patient_email and name and phone number
    // are never looked up, so each call reports at most one missing view.
    missingId: {
      id = R.id.patient_birth_date;
      TextView patientBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (patientBirthDate == null) {
        break missingId;
      }

      id = R.id.patient_email;
      TextView patientEmail = ViewBindings.findChildViewById(rootView, id);
      if (patientEmail == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.patient_phone_number;
      TextView patientPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (patientPhoneNumber == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or ClassCastException is thrown after all four text
      // views were found.
      return new ListItemAccountInformationBinding((LinearLayout) rootView, patientBirthDate,
          patientEmail, patientName, patientPhoneNumber);
    }
    // Converts the missing int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
