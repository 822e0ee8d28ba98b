/*
 * Binds the day and hours text views of the list_item_pickup_station_hours layout to fields, so
 * each row of opening hours is filled through two typed references. Callers use inflate to create
 * and bind a fresh row, or call bind on an existing root. Either way, bind resolves both children
 * once and throws when one is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemPickupStationHoursBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dayName;

    @NonNull
    public final TextView hours;

    private ListItemPickupStationHoursBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dayName, @NonNull TextView hours) {
        this.rootView = rootView;
        this.dayName = dayName;
        this.hours = hours;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPickupStationHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPickupStationHoursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent supplies layout params only. For example, inflate(inflater, list, true)
        // creates the row and addView then appends it to list, while inflate(inflater, list,
        // false) returns the row unattached for the caller to place.
        View root = inflater.inflate(R.layout.list_item_pickup_station_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPickupStationHoursBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each failed lookup leaves id set to that view's id and jumps past the return to the
        // error path.
        missingId: {
            id = R.id.day_name;
            TextView dayName = ViewBindings.findChildViewById(rootView, id);
            if (dayName == null) {
                break missingId;
            }

            id = R.id.hours;
            TextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            return new ListItemPickupStationHoursBinding((ConstraintLayout) rootView, dayName,
                    hours);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
