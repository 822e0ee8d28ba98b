/*
 * Wraps an inflated list_item_active_prescription layout, a MaterialCardView holding text,
 * tracker, badge, flexbox, space and button children, in final typed references. inflate feeds the
 * new root to bind, which resolves seventeen child IDs in a fixed order. One more field,
 * errorCardView, comes from the root itself rather than from a lookup. The first child that cannot
 * be found stops binding with a NullPointerException naming its resource.
 * ListItemActivePrescriptionSwipeableBinding also builds this binding around a view nested inside
 * its own layout, so bind may receive a root that is not a top-level layout.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.prescriptions.HorizontalTrackerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class ListItemActivePrescriptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addToBagButton;

  @NonNull
  public final FlexboxLayout addToBagContent;

  @NonNull
  public final TextView archiveButton;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final View ctaContainerDivider;

  /**
   * Holds the same object as rootView: bind assigns the cast root here instead of searching for a
   * child, so changes made through errorCardView apply to the whole card that getRoot returns.
   */
  @NonNull
  public final MaterialCardView errorCardView;

  @NonNull
  public final HorizontalTrackerView horizontalTracker;

  @NonNull
  public final LinearLayout medicationCardContent;

  /**
   * Unlike errorCardView, this is a separate MaterialCardView found under the root by its
   * new_badge ID.
   */
  @NonNull
  public final MaterialCardView newBadge;

  @NonNull
  public final TextView prescriptionGenericName;

  @NonNull
  public final TextView prescriptionNameDosage;

  @NonNull
  public final TextView prescriptionPrice;

  @NonNull
  public final TextView prescriptionQuantity;

  @NonNull
  public final TextView prescriptionRefillStatus;

  @NonNull
  public final Space prescriptionRefillStatusBottomSpace;

  @NonNull
  public final TextView prescriptionStatus;

  @NonNull
  public final Button statusTrackerCtaButton;

  @NonNull
  public final TextView timeStamp;

  /**
   * Parameters are positional and many share the TextView type, so the call in bind must list them
   * in this exact order; swapping two TextView arguments would compile and bind the wrong views.
   */
  private ListItemActivePrescriptionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView addToBagButton, @NonNull FlexboxLayout addToBagContent,
      @NonNull TextView archiveButton, @NonNull ImageView chevronIcon,
      @NonNull View ctaContainerDivider, @NonNull MaterialCardView errorCardView,
      @NonNull HorizontalTrackerView horizontalTracker,
      @NonNull LinearLayout medicationCardContent, @NonNull MaterialCardView newBadge,
      @NonNull TextView prescriptionGenericName, @NonNull TextView prescriptionNameDosage,
      @NonNull TextView prescriptionPrice, @NonNull TextView prescriptionQuantity,
      @NonNull TextView prescriptionRefillStatus, @NonNull Space prescriptionRefillStatusBottomSpace,
      @NonNull TextView prescriptionStatus, @NonNull Button statusTrackerCtaButton,
      @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.addToBagButton = addToBagButton;
    this.addToBagContent = addToBagContent;
    this.archiveButton = archiveButton;
    this.chevronIcon = chevronIcon;
    this.ctaContainerDivider = ctaContainerDivider;
    this.errorCardView = errorCardView;
    this.horizontalTracker = horizontalTracker;
    this.medicationCardContent = medicationCardContent;
    this.newBadge = newBadge;
    this.prescriptionGenericName = prescriptionGenericName;
    this.prescriptionNameDosage = prescriptionNameDosage;
    this.prescriptionPrice = prescriptionPrice;
    this.prescriptionQuantity = prescriptionQuantity;
    this.prescriptionRefillStatus = prescriptionRefillStatus;
    this.prescriptionRefillStatusBottomSpace = prescriptionRefillStatusBottomSpace;
    this.prescriptionStatus = prescriptionStatus;
    this.statusTrackerCtaButton = statusTrackerCtaButton;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActivePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActivePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself, which bind needs as its search
    // root; when attachToParent is true the card is then added to parent by addView.
    View root = inflater.inflate(R.layout.list_item_active_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActivePrescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and each sets id first, so the error reports the earliest missing
    // view in that order: with add_to_bag_button present and add_to_bag_content absent, id is
    // R.id.add_to_bag_content when control breaks out, and none of the fifteen later lookups run.
    missingId: {
      id = R.id.add_to_bag_button;
      // findChildViewById is generic, so this assignment casts the result; a view with this ID
      // that is not a TextView throws ClassCastException instead of the missing-view
      // NullPointerException.
      TextView addToBagButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBagButton == null) {
        break missingId;
      }

      id = R.id.add_to_bag_content;
      FlexboxLayout addToBagContent = ViewBindings.findChildViewById(rootView, id);
      if (addToBagContent == null) {
        break missingId;
      }

      id = R.id.archive_button;
      TextView archiveButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveButton == null) {
        break missingId;
      }

      id = R.id.chevron_icon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.cta_container_divider;
      View ctaContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainerDivider == null) {
        break missingId;
      }

      // No lookup here: the root is cast to MaterialCardView, which throws ClassCastException if
      // the layout root has another type, and only after the five lookups above have succeeded.
      MaterialCardView errorCardView = (MaterialCardView) rootView;

      id = R.id.horizontal_tracker;
      // Typed as the app's own HorizontalTrackerView, so the view under horizontal_tracker must be
      // that class or a subclass for the assignment cast to pass.
      HorizontalTrackerView horizontalTracker = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTracker == null) {
        break missingId;
      }

      id = R.id.medication_card_content;
      LinearLayout medicationCardContent = ViewBindings.findChildViewById(rootView, id);
      if (medicationCardContent == null) {
        break missingId;
      }

      id = R.id.new_badge;
      MaterialCardView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.prescription_generic_name;
      TextView prescriptionGenericName = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionGenericName == null) {
        break missingId;
      }

      id = R.id.prescription_name_dosage;
      TextView prescriptionNameDosage = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionNameDosage == null) {
        break missingId;
      }

      id = R.id.prescription_price;
      TextView prescriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionPrice == null) {
        break missingId;
      }

      id = R.id.prescription_quantity;
      TextView prescriptionQuantity = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionQuantity == null) {
        break missingId;
      }

      id = R.id.prescription_refill_status;
      TextView prescriptionRefillStatus = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRefillStatus == null) {
        break missingId;
      }

      id = R.id.prescription_refill_status_bottom_space;
      Space prescriptionRefillStatusBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRefillStatusBottomSpace == null) {
        break missingId;
      }

      id = R.id.prescription_status;
      TextView prescriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionStatus == null) {
        break missingId;
      }

      id = R.id.status_tracker_cta_button;
      Button statusTrackerCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (statusTrackerCtaButton == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      return new ListItemActivePrescriptionBinding((MaterialCardView) rootView, addToBagButton,
          addToBagContent, archiveButton, chevronIcon, ctaContainerDivider, errorCardView,
          horizontalTracker, medicationCardContent, newBadge, prescriptionGenericName,
          prescriptionNameDosage, prescriptionPrice, prescriptionQuantity, prescriptionRefillStatus,
          prescriptionRefillStatusBottomSpace, prescriptionStatus, statusTrackerCtaButton,
          timeStamp);
    }
    // getResourceName returns the fully qualified package:type/entry name, so the message carries
    // a readable form such as one ending in id/prescription_price rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
