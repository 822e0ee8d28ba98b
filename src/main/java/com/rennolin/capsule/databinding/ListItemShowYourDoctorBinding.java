/*
 * Binds the list_item_show_your_doctor layout to typed fields: a MaterialCardView root holding an
 * inner ConstraintLayout container and a text view. inflate builds the card and passes it to bind.
 * bind looks up the container and then the text view, and either returns the binding or throws
 * naming the first id it could not find. getRoot returns the card itself, so callers add or
 * measure the whole card through it.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemShowYourDoctorBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView showYourDoctor;

    private ListItemShowYourDoctorBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout container, @NonNull TextView showYourDoctor) {
        this.rootView = rootView;
        this.container = container;
        this.showYourDoctor = showYourDoctor;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemShowYourDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemShowYourDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a null parent, the call reaches addView on null, so callers
        // that attach must pass a parent.
        View root = inflater.inflate(R.layout.list_item_show_your_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemShowYourDoctorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The container is looked up before the text view, so a root that lacks both reports
            // container.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.show_your_doctor;
            TextView showYourDoctor = ViewBindings.findChildViewById(rootView, id);
            if (showYourDoctor == null) {
                break missingId;
            }

            return new ListItemShowYourDoctorBinding((MaterialCardView) rootView, container,
                    showYourDoctor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
