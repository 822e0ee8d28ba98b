/*
 * Gives a typed handle on the single CapsulePrimaryViewButton inside the list_item_primary_button
 * layout, whose root is a FrameLayout. inflate creates the layout and passes its root to bind.
 * bind finds the button and returns the binding, or throws if the button id is absent.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;
import com.rennolin.capsule.ui.CapsulePrimaryViewButton;

public final class ListItemPrimaryButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CapsulePrimaryViewButton primaryButton;

    private ListItemPrimaryButtonBinding(@NonNull FrameLayout rootView,
            @NonNull CapsulePrimaryViewButton primaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPrimaryButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_primary_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPrimaryButtonBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.primary_button;
            // The generic lookup returns the view cast to the variable's declared type. A view
            // with this id that is not a CapsulePrimaryViewButton therefore fails here with
            // ClassCastException, not with the missing-view error.
            CapsulePrimaryViewButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            return new ListItemPrimaryButtonBinding((FrameLayout) rootView, primaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
