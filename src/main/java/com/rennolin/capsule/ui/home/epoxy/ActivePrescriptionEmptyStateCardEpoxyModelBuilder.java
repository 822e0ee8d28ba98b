/*
 * Declares the chainable setters that model-building code uses to configure the empty-state card:
 * four lifecycle and visibility listeners, the pending prescriptions count, six id overloads, a
 * layout and a span size callback. Every method returns the builder, so settings can be chained in
 * one expression. ActivePrescriptionEmptyStateCardEpoxyModel_ implements it and narrows each
 * return type to itself.
 */
package com.rennolin.capsule.ui.home.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface ActivePrescriptionEmptyStateCardEpoxyModelBuilder {
  ActivePrescriptionEmptyStateCardEpoxyModelBuilder onBind(OnModelBoundListener<ActivePrescriptionEmptyStateCardEpoxyModel_, ActivePrescriptionEmptyStateCardEpoxyModel.ViewHolder> listener);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder onUnbind(OnModelUnboundListener<ActivePrescriptionEmptyStateCardEpoxyModel_, ActivePrescriptionEmptyStateCardEpoxyModel.ViewHolder> listener);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActivePrescriptionEmptyStateCardEpoxyModel_, ActivePrescriptionEmptyStateCardEpoxyModel.ViewHolder> listener);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActivePrescriptionEmptyStateCardEpoxyModel_, ActivePrescriptionEmptyStateCardEpoxyModel.ViewHolder> listener);

  /**
   * The one content setting here; the implementing model keeps the count in its base class,
   * compares it by value in equals and sets it back to 0 on reset.
   */
  ActivePrescriptionEmptyStateCardEpoxyModelBuilder pendingPrescriptionsCount(int pendingPrescriptionsCount);

  /**
   * Each id overload is another way to give the model its id, from one or two longs, a list of
   * numbers, one or more strings, or a string with a long.
   */
  ActivePrescriptionEmptyStateCardEpoxyModelBuilder id(long id);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder id(Number... ids);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder id(long id1, long id2);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder id(CharSequence key);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder id(CharSequence key, long id);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder layout(int layoutRes);

  ActivePrescriptionEmptyStateCardEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
