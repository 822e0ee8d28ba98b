/*
 * Declares the chained setters for the archived-medications empty-state model. These cover ids,
 * layout, lifecycle listeners and span size. Each setter returns the builder so calls can be
 * chained.
 */
package com.rennolin.capsule.ui.archivedprescriptions.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Marks this interface as an Epoxy build scope for builder-style use.
 */
@EpoxyBuildScope
public interface ArchivedMedicationsEmptyStateEpoxyModelBuilder {
  /**
   * The id overloads give different ways to set the row's stable id, from one or two longs, from
   * strings, or from a string and a long.
   */
  ArchivedMedicationsEmptyStateEpoxyModelBuilder id(long id);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder id(long id1, long id2);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder id(CharSequence key);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder id(CharSequence key1, long id2);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Accepts any number of Number values, which are combined into a single id.
   */
  ArchivedMedicationsEmptyStateEpoxyModelBuilder id(Number... ids);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder layout(int layoutRes);

  /**
   * The listener types are tied to ArchivedMedicationsEmptyStateEpoxyModel_ and its ViewHolder, so
   * callbacks receive the concrete model and holder.
   */
  ArchivedMedicationsEmptyStateEpoxyModelBuilder onBind(
      OnModelBoundListener<ArchivedMedicationsEmptyStateEpoxyModel_, ArchivedMedicationsEmptyStateEpoxyModel.ViewHolder> listener);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<ArchivedMedicationsEmptyStateEpoxyModel_, ArchivedMedicationsEmptyStateEpoxyModel.ViewHolder> listener);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ArchivedMedicationsEmptyStateEpoxyModel_, ArchivedMedicationsEmptyStateEpoxyModel.ViewHolder> listener);

  ArchivedMedicationsEmptyStateEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArchivedMedicationsEmptyStateEpoxyModel_, ArchivedMedicationsEmptyStateEpoxyModel.ViewHolder> listener);

  /**
   * Lets the row take a custom number of grid spans instead of the default.
   */
  ArchivedMedicationsEmptyStateEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
