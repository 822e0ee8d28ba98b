/*
 * Binds the maintenance_required_view layout, which is inflated straight into a parent the caller
 * supplies. The parent itself serves as the root, and the binding exposes one AppCompatTextView
 * found beneath it. Unlike the other bindings, it has no detached inflate and its root is a plain
 * View with no cast.
 */
package com.rennolin.capsule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennolin.capsule.R;

public final class MaintenanceRequiredViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView textView;

    private MaintenanceRequiredViewBinding(@NonNull View rootView,
            @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MaintenanceRequiredViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The two-argument inflate below attaches the layout's contents to parent, so a parent is
        // required. A null one is rejected with a NullPointerException carrying the word parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.maintenance_required_view, parent);
        // bind is given parent, the view that now contains the inflated content, so getRoot later
        // returns that parent.
        return bind(parent);
    }

    @NonNull
    public static MaintenanceRequiredViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MaintenanceRequiredViewBinding(rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
