/*
 * Declares the chainable setters for a list row that shows an active prescription. Each call
 * returns the builder, so one expression can set the display data, click listener, patient,
 * coroutine scope and the two boolean options, then the row's identity, layout and lifecycle
 * callbacks. ActivePrescriptionEpoxyModel_ implements it and narrows each return type to itself.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.home.PrescriptionListItemClickListener;
import com.rennolin.capsule.ui.patient.PatientDisplayModel;
import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionDisplayModel;

import kotlinx.coroutines.CoroutineScope;

@EpoxyBuildScope
public interface ActivePrescriptionEpoxyModelBuilder {

    ActivePrescriptionEpoxyModelBuilder prescription(ActivePrescriptionDisplayModel prescription);

    ActivePrescriptionEpoxyModelBuilder listItemClickListener(
            PrescriptionListItemClickListener listItemClickListener);

    /**
     * The two boolean options go back to false when the implementing model is reset, so a caller
     * only needs to set one to turn that behaviour on.
     */
    ActivePrescriptionEpoxyModelBuilder enableRefillStatus(boolean enableRefillStatus);

    ActivePrescriptionEpoxyModelBuilder patient(PatientDisplayModel patient);

    ActivePrescriptionEpoxyModelBuilder scope(CoroutineScope scope);

    ActivePrescriptionEpoxyModelBuilder archivingAllowed(boolean archivingAllowed);

    /**
     * The id overloads give the row its identity, which Epoxy uses to match rows between
     * successive builds, so it should be unique among the rows of one build.
     */
    ActivePrescriptionEpoxyModelBuilder id(long id);

    ActivePrescriptionEpoxyModelBuilder id(Number... ids);

    ActivePrescriptionEpoxyModelBuilder id(long id, long id2);

    ActivePrescriptionEpoxyModelBuilder id(CharSequence key);

    ActivePrescriptionEpoxyModelBuilder id(CharSequence key, long id2);

    ActivePrescriptionEpoxyModelBuilder id(CharSequence key,
            CharSequence... keys);

    ActivePrescriptionEpoxyModelBuilder layout(int layoutRes);

    /**
     * Lifecycle listeners receive the concrete model type and its view holder, so a callback can
     * read the row's properties without a cast.
     */
    ActivePrescriptionEpoxyModelBuilder onBind(
            OnModelBoundListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelBoundListener);

    ActivePrescriptionEpoxyModelBuilder onUnbind(
            OnModelUnboundListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelUnboundListener);

    ActivePrescriptionEpoxyModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelVisibilityStateChangedListener);

    ActivePrescriptionEpoxyModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ActivePrescriptionEpoxyModel_, ActivePrescriptionEpoxyModel.ActivePrescriptionViewHolder> onModelVisibilityChangedListener);

    ActivePrescriptionEpoxyModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
