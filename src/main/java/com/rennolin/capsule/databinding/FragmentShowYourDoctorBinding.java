/*
 * Gives typed access to the views of the show-your-doctor layout: header and pill images, pharmacy
 * and facility text, phone and fax labels, barriers, a progress bar, an error area and a done
 * button. inflate inflates the layout without attaching it through the inflater, optionally adds
 * it to the parent, and then calls bind. bind resolves twenty required children one at a time and
 * constructs the binding only if every lookup succeeds. A missing child ends the search with a
 * NullPointerException naming that child's resource ID. Lookup order decides which ID is reported
 * when several are absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class FragmentShowYourDoctorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is separate from the public content field, which is a
   * different ConstraintLayout nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGrayPill;

  @NonNull
  public final ImageView bgYellowPill;

  /**
   * A ConstraintLayout nested under the root; both are held, the root privately through getRoot
   * and this one publicly.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button done;

  /**
   * Nested binding over the error_view child, built by ErrorViewBinding.bind, so its inner views
   * are reached through this object rather than found again.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final View errorViewDivider;

  @NonNull
  public final TextView facilityName;

  /**
   * A ConstraintLayout Group; visibility set on it applies to all the views it references at once.
   */
  @NonNull
  public final Group faxGroup;

  @NonNull
  public final View headerBackground;

  /**
   * Barrier is a ConstraintLayout helper placed from the edges of the views it references. It is
   * kept here even though it draws nothing itself.
   */
  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView pharmacyAddress;

  @NonNull
  public final TextView pharmacyFax;

  @NonNull
  public final TextView pharmacyFaxLabel;

  @NonNull
  public final TextView pharmacyPhone;

  @NonNull
  public final TextView pharmacyPhoneLabel;

  @NonNull
  public final Barrier phoneBarrier;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView showYourDoctorHeader;

  @NonNull
  public final TextView showYourDoctorSubHeader;

  @NonNull
  public final TextView tellYourDoctor;

  /**
   * Private, so only bind creates instances, after it has confirmed that each of the twenty child
   * views exists.
   */
  private FragmentShowYourDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGrayPill, @NonNull ImageView bgYellowPill,
      @NonNull ConstraintLayout content, @NonNull Button done, @NonNull ErrorViewBinding errorView,
      @NonNull View errorViewDivider, @NonNull TextView facilityName, @NonNull Group faxGroup,
      @NonNull View headerBackground, @NonNull Barrier headerBarrier,
      @NonNull TextView pharmacyAddress, @NonNull TextView pharmacyFax,
      @NonNull TextView pharmacyFaxLabel, @NonNull TextView pharmacyPhone,
      @NonNull TextView pharmacyPhoneLabel, @NonNull Barrier phoneBarrier,
      @NonNull ProgressBar progress, @NonNull TextView showYourDoctorHeader,
      @NonNull TextView showYourDoctorSubHeader, @NonNull TextView tellYourDoctor) {
    this.rootView = rootView;
    this.bgGrayPill = bgGrayPill;
    this.bgYellowPill = bgYellowPill;
    this.content = content;
    this.done = done;
    this.errorView = errorView;
    this.errorViewDivider = errorViewDivider;
    this.facilityName = facilityName;
    this.faxGroup = faxGroup;
    this.headerBackground = headerBackground;
    this.headerBarrier = headerBarrier;
    this.pharmacyAddress = pharmacyAddress;
    this.pharmacyFax = pharmacyFax;
    this.pharmacyFaxLabel = pharmacyFaxLabel;
    this.pharmacyPhone = pharmacyPhone;
    this.pharmacyPhoneLabel = pharmacyPhoneLabel;
    this.phoneBarrier = phoneBarrier;
    this.progress = progress;
    this.showYourDoctorHeader = showYourDoctorHeader;
    this.showYourDoctorSubHeader = showYourDoctorSubHeader;
    this.tellYourDoctor = tellYourDoctor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowYourDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowYourDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_show_your_doctor, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowYourDoctorBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break out of this block skips construction and falls through to the exception below. The
    // value left in id then names the first view that could not be found.
    missingId: {
      id = R.id.bg_gray_pill;
      ImageView bgGrayPill = ViewBindings.findChildViewById(rootView, id);
      if (bgGrayPill == null) {
        break missingId;
      }

      id = R.id.bg_yellow_pill;
      ImageView bgYellowPill = ViewBindings.findChildViewById(rootView, id);
      if (bgYellowPill == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Bound immediately after the null check, so a missing error_view never reaches
      // ErrorViewBinding.bind.
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.error_view_divider;
      View errorViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (errorViewDivider == null) {
        break missingId;
      }

      id = R.id.facility_name;
      TextView facilityName = ViewBindings.findChildViewById(rootView, id);
      if (facilityName == null) {
        break missingId;
      }

      id = R.id.fax_group;
      Group faxGroup = ViewBindings.findChildViewById(rootView, id);
      if (faxGroup == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.pharmacy_address;
      TextView pharmacyAddress = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyAddress == null) {
        break missingId;
      }

      id = R.id.pharmacy_fax;
      TextView pharmacyFax = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyFax == null) {
        break missingId;
      }

      id = R.id.pharmacy_fax_label;
      TextView pharmacyFaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyFaxLabel == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone;
      TextView pharmacyPhone = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhone == null) {
        break missingId;
      }

      id = R.id.pharmacy_phone_label;
      TextView pharmacyPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyPhoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_barrier;
      Barrier phoneBarrier = ViewBindings.findChildViewById(rootView, id);
      if (phoneBarrier == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.show_your_doctor_header;
      TextView showYourDoctorHeader = ViewBindings.findChildViewById(rootView, id);
      if (showYourDoctorHeader == null) {
        break missingId;
      }

      id = R.id.show_your_doctor_sub_header;
      TextView showYourDoctorSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (showYourDoctorSubHeader == null) {
        break missingId;
      }

      id = R.id.tell_your_doctor;
      TextView tellYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tellYourDoctor == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast requires the layout's
      // root to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentShowYourDoctorBinding((ConstraintLayout) rootView, bgGrayPill, bgYellowPill,
          content, done, binding_errorView, errorViewDivider, facilityName, faxGroup, headerBackground,
          headerBarrier, pharmacyAddress, pharmacyFax, pharmacyFaxLabel, pharmacyPhone,
          pharmacyPhoneLabel, phoneBarrier, progress, showYourDoctorHeader, showYourDoctorSubHeader,
          tellYourDoctor);
    }
    // For example, if pharmacy_fax is missing, id is R.id.pharmacy_fax and the message carries its
    // full resource name. The eight lookups after it, from pharmacy_fax_label through
    // tell_your_doctor, are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
