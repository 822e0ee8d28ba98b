/*
 * Binds the medication_details_info layout, a LinearLayout with a header text view and two
 * included cards, and exposes each card as its own nested binding rather than as a raw view. bind
 * finds the header, then each included root by id, and hands that root to the card binding's bind,
 * so the nested bindings are built in the same pass. A missing header or included root stops the
 * pass with a NullPointerException naming that id.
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

public final class MedicationDetailsInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView overViewHeader;

    @NonNull
    public final PatientEducationCardBinding patientEducation;

    @NonNull
    public final WarningLabelsCardBinding warningLabelsCard;

    private MedicationDetailsInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView overViewHeader, @NonNull PatientEducationCardBinding patientEducation,
            @NonNull WarningLabelsCardBinding warningLabelsCard) {
        this.rootView = rootView;
        this.overViewHeader = overViewHeader;
        this.patientEducation = patientEducation;
        this.warningLabelsCard = warningLabelsCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MedicationDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedicationDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.medication_details_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedicationDetailsInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.over_view_header;
            TextView overViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (overViewHeader == null) {
                break missingId;
            }

            id = R.id.patient_education;
            // Looked up as a plain View because only its id matters here; the nested binding below
            // gives the typed access.
            View patientEducation = ViewBindings.findChildViewById(rootView, id);
            if (patientEducation == null) {
                break missingId;
            }
            // This runs only once the included root exists. Any exception raised inside the nested
            // bind propagates from here unchanged, because it is outside the missingId error path.
            PatientEducationCardBinding binding_patientEducation = PatientEducationCardBinding.bind(patientEducation);

            id = R.id.warning_labels_card;
            View warningLabelsCard = ViewBindings.findChildViewById(rootView, id);
            if (warningLabelsCard == null) {
                break missingId;
            }
            WarningLabelsCardBinding binding_warningLabelsCard = WarningLabelsCardBinding.bind(warningLabelsCard);

            return new MedicationDetailsInfoBinding((LinearLayout) rootView, overViewHeader,
                    binding_patientEducation, binding_warningLabelsCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
