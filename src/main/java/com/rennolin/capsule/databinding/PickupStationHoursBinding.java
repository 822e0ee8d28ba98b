/*
 * Holds the views of the pickup station hours layout: a MotionLayout root with a flavor text, a
 * label and a LinearLayout hours list. bind checks the three children in order and throws on the
 * first missing one. PickupStationDetailsBinding also uses this bind for its nested hours section,
 * so these checks run whenever that outer binding is built.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class PickupStationHoursBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView hoursFlavorText;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final LinearLayout hoursList;

  /**
   * This is the same object as the root view, exposed under the section's id name.
   */
  @NonNull
  public final MotionLayout hoursSection;

  private PickupStationHoursBinding(@NonNull MotionLayout rootView,
      @NonNull TextView hoursFlavorText, @NonNull TextView hoursLabel,
      @NonNull LinearLayout hoursList, @NonNull MotionLayout hoursSection) {
    this.rootView = rootView;
    this.hoursFlavorText = hoursFlavorText;
    this.hoursLabel = hoursLabel;
    this.hoursList = hoursList;
    this.hoursSection = hoursSection;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupStationHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupStationHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind receives the MotionLayout itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pickup_station_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupStationHoursBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.hours_flavor_text;
      TextView hoursFlavorText = ViewBindings.findChildViewById(rootView, id);
      if (hoursFlavorText == null) {
        break missingId;
      }

      id = R.id.hours_label;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      // hoursList is a LinearLayout container; this binding only holds the reference and adds no
      // rows to it.
      id = R.id.hours_list;
      LinearLayout hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      // The root view is itself the hours section.
      MotionLayout hoursSection = (MotionLayout) rootView;

      // rootView and hoursSection are the same object here. A failed cast to MotionLayout throws
      // ClassCastException before the constructor runs.
      return new PickupStationHoursBinding((MotionLayout) rootView, hoursFlavorText, hoursLabel,
          hoursList, hoursSection);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
