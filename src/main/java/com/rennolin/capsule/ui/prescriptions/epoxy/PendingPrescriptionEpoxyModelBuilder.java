/*
 * Lists the chainable setters used to configure a pending prescription row before it is added to
 * an Epoxy controller, each returning the builder so calls can be strung together. Unlike the
 * credit card builder, it carries a single attribute, the PendingPrescriptionDisplayModel,
 * alongside the four listener hooks, the id overloads, layout and span size.
 */
package com.rennolin.capsule.ui.prescriptions.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.prescriptions.PendingPrescriptionDisplayModel;

@EpoxyBuildScope
public interface PendingPrescriptionEpoxyModelBuilder {
  /**
   * The listener types name PendingPrescriptionEpoxyModel_, so a callback receives the concrete
   * model and its PendingPrescriptionViewHolder without casting.
   */
  PendingPrescriptionEpoxyModelBuilder onBind(OnModelBoundListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener);

  PendingPrescriptionEpoxyModelBuilder onUnbind(OnModelUnboundListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener);

  PendingPrescriptionEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener);

  PendingPrescriptionEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PendingPrescriptionEpoxyModel_, PendingPrescriptionEpoxyModel.PendingPrescriptionViewHolder> listener);

  PendingPrescriptionEpoxyModelBuilder prescription(PendingPrescriptionDisplayModel prescription);

  /**
   * Six id overloads accept longs, Number varargs, char sequences or a mix to form the row's
   * identity.
   */
  PendingPrescriptionEpoxyModelBuilder id(long id);

  PendingPrescriptionEpoxyModelBuilder id(Number... ids);

  PendingPrescriptionEpoxyModelBuilder id(long id1, long id2);

  PendingPrescriptionEpoxyModelBuilder id(CharSequence key);

  PendingPrescriptionEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  PendingPrescriptionEpoxyModelBuilder id(CharSequence key, long id);

  PendingPrescriptionEpoxyModelBuilder layout(int layoutRes);

  PendingPrescriptionEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
