/*
 * Gives a typed handle on the CapsuleOutlineViewButton inside the list_item_secondary_button
 * layout, which is rooted at a ConstraintLayout. inflate creates the layout and hands its root to
 * bind. bind finds the button and wraps it with the root, or throws a NullPointerException naming
 * secondary_button when the button is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsuleOutlineViewButton;

public final class ListItemSecondaryButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CapsuleOutlineViewButton secondaryButton;

    private ListItemSecondaryButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull CapsuleOutlineViewButton secondaryButton) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the row without a parent, so it is neither attached nor given layout params from
        // a container. The caller adds it wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_secondary_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSecondaryButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With a single required view, the labeled block either returns the binding or breaks with
        // id already set to secondary_button for the error message.
        missingId: {
            id = R.id.secondary_button;
            CapsuleOutlineViewButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new ListItemSecondaryButtonBinding((ConstraintLayout) rootView,
                    secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
