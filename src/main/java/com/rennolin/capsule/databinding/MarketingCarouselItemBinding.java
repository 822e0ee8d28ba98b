/*
 * Holds typed references to the background image, subtitle and title of one
 * marketing_carousel_item page, so each page can be filled without searching the view tree.
 * inflate creates the layout and passes its root to bind. bind resolves the three children in a
 * fixed order and fails with a NullPointerException naming the first one that is absent. All
 * fields are final and set only by the private constructor, so a binding never changes which views
 * it points to.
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

public final class MarketingCarouselItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    private MarketingCarouselItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketingCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketingCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout params without adding it. A caller that passes attachToParent true gets the
        // addView below instead.
        View root = inflater.inflate(R.layout.marketing_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketingCarouselItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order matters for the error: if both subtitle and title are missing, the message names
        // subtitle because it is checked first.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new MarketingCarouselItemBinding((ConstraintLayout) rootView, backgroundImage,
                    subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
