/*
 * Wraps the views of the list_item_patient_education layout in one object, so callers use an
 * expand icon, a divider and two text views as typed fields instead of searching the view tree.
 * inflate builds the layout and passes its root to bind; bind can also be called directly on a
 * root inflated elsewhere. bind looks up each child once and fails fast with a
 * NullPointerException that names the first absent id. The constructor is private, so every
 * instance comes through bind and holds non-null references.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class ListItemPatientEducationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView expandDetails;

    @NonNull
    public final View summaryTotalDivider;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private ListItemPatientEducationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView expandDetails, @NonNull View summaryTotalDivider,
            @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.expandDetails = expandDetails;
        this.summaryTotalDivider = summaryTotalDivider;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPatientEducationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPatientEducationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // from parent but leaves attachment to the next step. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.list_item_patient_education, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPatientEducationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.expandDetails;
            ImageView expandDetails = ViewBindings.findChildViewById(rootView, id);
            if (expandDetails == null) {
                break missingId;
            }

            id = R.id.summary_total_divider;
            View summaryTotalDivider = ViewBindings.findChildViewById(rootView, id);
            if (summaryTotalDivider == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ListItemPatientEducationBinding((ConstraintLayout) rootView, expandDetails,
                    summaryTotalDivider, text, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
