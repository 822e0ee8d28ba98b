/*
 * Holds typed references to the name and status text views of the list_item_pending_prescription
 * layout, gathered once so a row can set them without repeated lookups. inflate builds the layout
 * and hands its root to bind; bind may also be called on a root that was inflated elsewhere. Every
 * instance comes from bind through the private constructor, so both fields are always non-null.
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

public final class ListItemPendingPrescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView prescriptionName;

    @NonNull
    public final TextView prescriptionStatus;

    private ListItemPendingPrescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView prescriptionName, @NonNull TextView prescriptionStatus) {
        this.rootView = rootView;
        this.prescriptionName = prescriptionName;
        this.prescriptionStatus = prescriptionStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPendingPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPendingPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_pending_prescription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPendingPrescriptionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run name first, then status, so if both are missing the exception names
        // prescription_name. Reaching the return means every required child was found.
        missingId: {
            id = R.id.prescription_name;
            TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionName == null) {
                break missingId;
            }

            id = R.id.prescription_status;
            TextView prescriptionStatus = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionStatus == null) {
                break missingId;
            }

            return new ListItemPendingPrescriptionBinding((ConstraintLayout) rootView,
                    prescriptionName, prescriptionStatus);
        }
        // getResourceName turns the numeric id into its package-qualified resource name, so the
        // message shows the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
