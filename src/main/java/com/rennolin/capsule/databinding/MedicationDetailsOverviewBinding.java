/*
 * Binds the medication_details_overview card, a MaterialCardView root whose twelve required
 * children are seven text views, a container layout, a badge card, two divider views and a
 * ComposeView. inflate builds the layout and passes its root to bind. bind resolves each child by
 * id in a fixed sequence and returns a binding holding all of them, or throws a
 * NullPointerException naming the first id it could not find. Callers then work through the public
 * final fields, which never change once constructed.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.google.android.material.card.MaterialCardView;

public final class MedicationDetailsOverviewBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout medDetailsContainer;

    @NonNull
    public final TextView medicationInstructions;

    @NonNull
    public final MaterialCardView newBadge;

    @NonNull
    public final TextView patientName;

    @NonNull
    public final View prescribeInfoDivider;

    @NonNull
    public final TextView prescriptionDosageQuantity;

    @NonNull
    public final TextView prescriptionGenericName;

    @NonNull
    public final TextView prescriptionName;

    @NonNull
    public final TextView prescriptionRefillStatus;

    @NonNull
    public final TextView prescriptionStatus;

    @NonNull
    public final View refillsDivider;

    @NonNull
    public final ComposeView statusContent;

    /**
     * Parameters follow the field order, which is alphabetical by view id. Most are TextView, so
     * swapping two adjacent arguments still compiles; keep the call in bind aligned with this
     * list.
     */
    private MedicationDetailsOverviewBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout medDetailsContainer,
            @NonNull TextView medicationInstructions, @NonNull MaterialCardView newBadge,
            @NonNull TextView patientName, @NonNull View prescribeInfoDivider,
            @NonNull TextView prescriptionDosageQuantity,
            @NonNull TextView prescriptionGenericName, @NonNull TextView prescriptionName,
            @NonNull TextView prescriptionRefillStatus, @NonNull TextView prescriptionStatus,
            @NonNull View refillsDivider, @NonNull ComposeView statusContent) {
        this.rootView = rootView;
        this.medDetailsContainer = medDetailsContainer;
        this.medicationInstructions = medicationInstructions;
        this.newBadge = newBadge;
        this.patientName = patientName;
        this.prescribeInfoDivider = prescribeInfoDivider;
        this.prescriptionDosageQuantity = prescriptionDosageQuantity;
        this.prescriptionGenericName = prescriptionGenericName;
        this.prescriptionName = prescriptionName;
        this.prescriptionRefillStatus = prescriptionRefillStatus;
        this.prescriptionStatus = prescriptionStatus;
        this.refillsDivider = refillsDivider;
        this.statusContent = statusContent;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MedicationDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedicationDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false gives the card layout params from parent.
        // attachToParent true then adds the card, and for that parent must be non-null.
        View root = inflater.inflate(R.layout.medication_details_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedicationDetailsOverviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Twelve lookups run in the same order as the constructor parameters. The first one that
        // fails leaves its id in id and breaks to the error path, so later views are not searched.
        missingId: {
            id = R.id.med_details_container;
            ConstraintLayout medDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (medDetailsContainer == null) {
                break missingId;
            }

            id = R.id.medication_instructions;
            TextView medicationInstructions = ViewBindings.findChildViewById(rootView, id);
            if (medicationInstructions == null) {
                break missingId;
            }

            id = R.id.new_badge;
            MaterialCardView newBadge = ViewBindings.findChildViewById(rootView, id);
            if (newBadge == null) {
                break missingId;
            }

            id = R.id.patient_name;
            TextView patientName = ViewBindings.findChildViewById(rootView, id);
            if (patientName == null) {
                break missingId;
            }

            id = R.id.prescribe_info_divider;
            // Both divider ids are bound as plain View, so a view of any class with that id
            // satisfies the lookup.
            View prescribeInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (prescribeInfoDivider == null) {
                break missingId;
            }

            id = R.id.prescription_dosage_quantity;
            TextView prescriptionDosageQuantity = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionDosageQuantity == null) {
                break missingId;
            }

            id = R.id.prescription_generic_name;
            TextView prescriptionGenericName = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionGenericName == null) {
                break missingId;
            }

            id = R.id.prescription_name;
            TextView prescriptionName = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionName == null) {
                break missingId;
            }

            id = R.id.prescription_refill_status;
            TextView prescriptionRefillStatus = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionRefillStatus == null) {
                break missingId;
            }

            id = R.id.prescription_status;
            TextView prescriptionStatus = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionStatus == null) {
                break missingId;
            }

            id = R.id.refills_divider;
            View refillsDivider = ViewBindings.findChildViewById(rootView, id);
            if (refillsDivider == null) {
                break missingId;
            }

            id = R.id.status_content;
            // This is the last lookup. For example, a layout lacking only status_content passes
            // the eleven earlier checks and then throws naming status_content.
            ComposeView statusContent = ViewBindings.findChildViewById(rootView, id);
            if (statusContent == null) {
                break missingId;
            }

            return new MedicationDetailsOverviewBinding((MaterialCardView) rootView,
                    medDetailsContainer, medicationInstructions, newBadge, patientName,
                    prescribeInfoDivider, prescriptionDosageQuantity, prescriptionGenericName,
                    prescriptionName, prescriptionRefillStatus, prescriptionStatus, refillsDivider,
                    statusContent);
        }
        // For a missing prescription_status, id holds R.id.prescription_status. The message
        // becomes the prefix followed by that resource's qualified name: the app package, then
        // :id/prescription_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
