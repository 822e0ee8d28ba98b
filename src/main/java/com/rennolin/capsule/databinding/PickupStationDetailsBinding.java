/*
 * Holds the views of the pickup station details layout: a LinearLayout root, several TextViews for
 * address, labels and instructions, and a nested hours section. bind checks the children in a
 * fixed order and throws on the first missing one. For the hours section, bind hands the found
 * view to PickupStationHoursBinding.bind, so the nested layout is checked by its own rules. The
 * result is one object from which callers reach both the outer text views and the hours views.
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

public final class PickupStationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * This is a nested binding, not a plain view, so its own children are reached through it.
   */
  @NonNull
  public final PickupStationHoursBinding hoursSection;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final TextView pickupDetailsLabel;

  @NonNull
  public final TextView pickupInstructionsLabel;

  @NonNull
  public final TextView pickupInstructionsText;

  private PickupStationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressText, @NonNull PickupStationHoursBinding hoursSection,
      @NonNull TextView locationLabel, @NonNull TextView pickupDetailsLabel,
      @NonNull TextView pickupInstructionsLabel, @NonNull TextView pickupInstructionsText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.hoursSection = hoursSection;
    this.locationLabel = locationLabel;
    this.pickupDetailsLabel = pickupDetailsLabel;
    this.pickupInstructionsLabel = pickupInstructionsLabel;
    this.pickupInstructionsText = pickupInstructionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's own root, which bind casts to
    // LinearLayout. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_station_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStationDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.hours_section;
      // The view is found as a plain View because its type is checked by the nested bind that
      // follows.
      View hoursSection = ViewBindings.findChildViewById(rootView, id);
      if (hoursSection == null) {
        break missingId;
      }
      // If the hours root is not a MotionLayout, or lacks hours_flavor_text, hours_label or
      // hours_list, the nested bind throws here. It names its own missing id, and the checks for
      // location_label and later ids never run.
      PickupStationHoursBinding binding_hoursSection = PickupStationHoursBinding.bind(hoursSection);

      id = R.id.location_label;
      TextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.pickup_details_label;
      TextView pickupDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetailsLabel == null) {
        break missingId;
      }

      id = R.id.pickup_instructions_label;
      TextView pickupInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.pickup_instructions_text;
      TextView pickupInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructionsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PickupStationDetailsBinding((LinearLayout) rootView, addressText,
          binding_hoursSection, locationLabel, pickupDetailsLabel, pickupInstructionsLabel,
          pickupInstructionsText);
    }
    // Only the first missing id is reported. For example, if both location_label and
    // pickup_instructions_text are absent, the message names location_label alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
