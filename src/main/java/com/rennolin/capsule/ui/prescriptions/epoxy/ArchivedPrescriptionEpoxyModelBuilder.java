/*
 * Declares the chainable setters for a list row that shows an archived prescription. Unlike the
 * active variant, it carries only the display data and a click listener, alongside Epoxy's usual
 * identity, layout, lifecycle and span options. Every call returns the builder so the calls can be
 * chained.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.archivedprescriptions.ArchivedPrescriptionListItemClickListener;
import com.rennolin.capsule.ui.prescriptions.ArchivedPrescriptionDisplayModel;

@EpoxyBuildScope
public interface ArchivedPrescriptionEpoxyModelBuilder {

    ArchivedPrescriptionEpoxyModelBuilder prescription(ArchivedPrescriptionDisplayModel prescription);

    /**
     * Takes the archived-list listener type, not the one the active-prescription builder uses.
     */
    ArchivedPrescriptionEpoxyModelBuilder clickListener(
            ArchivedPrescriptionListItemClickListener clickListener);

    /**
     * The id identifies the row across rebuilds, so Epoxy's diffing can tell a moved row from a
     * new one, and it should be unique among the rows of one build.
     */
    ArchivedPrescriptionEpoxyModelBuilder id(long id);

    ArchivedPrescriptionEpoxyModelBuilder id(Number... ids);

    ArchivedPrescriptionEpoxyModelBuilder id(long id, long id2);

    ArchivedPrescriptionEpoxyModelBuilder id(CharSequence key);

    ArchivedPrescriptionEpoxyModelBuilder id(CharSequence key, long id2);

    ArchivedPrescriptionEpoxyModelBuilder id(CharSequence key,
            CharSequence... keys);

    ArchivedPrescriptionEpoxyModelBuilder layout(int layoutRes);

    ArchivedPrescriptionEpoxyModelBuilder onBind(
            OnModelBoundListener<ArchivedPrescriptionEpoxyModel_, ArchivedPrescriptionEpoxyModel.ArchivedPrescriptionViewHolder> onModelBoundListener);

    ArchivedPrescriptionEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<ArchivedPrescriptionEpoxyModel_, ArchivedPrescriptionEpoxyModel.ArchivedPrescriptionViewHolder> onModelUnboundListener);

    ArchivedPrescriptionEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ArchivedPrescriptionEpoxyModel_, ArchivedPrescriptionEpoxyModel.ArchivedPrescriptionViewHolder> onModelVisibilityStateChangedListener);

    ArchivedPrescriptionEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ArchivedPrescriptionEpoxyModel_, ArchivedPrescriptionEpoxyModel.ArchivedPrescriptionViewHolder> onModelVisibilityChangedListener);

    /**
     * The span callback lets a grid layout give this row a width other than a single span.
     */
    ArchivedPrescriptionEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
