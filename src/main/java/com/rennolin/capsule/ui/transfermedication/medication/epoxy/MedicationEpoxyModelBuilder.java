/*
 * Declares the chained setters for a medication row model, which MedicationEpoxyModel_ implements:
 * the row's data and click listener, its id, layout, span size and four lifecycle listeners. Each
 * setter returns the builder, so a row is configured in one expression. @EpoxyBuildScope marks a
 * Kotlin DSL scope, so nested builder lambdas cannot silently call an outer builder.
 */
package com.rennolin.capsule.ui.transfermedication.medication.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.transfermedication.medication.MedicationDisplayModel;
import com.rennolin.capsule.ui.transfermedication.medication.MedicationListItemClickListener;

/**
 * Builder interface for configuring {@link MedicationEpoxyModel_}.
 */
@EpoxyBuildScope
public interface MedicationEpoxyModelBuilder {

  MedicationEpoxyModelBuilder medication(MedicationDisplayModel medication);

  MedicationEpoxyModelBuilder clickListener(MedicationListItemClickListener clickListener);

  /**
   * The id overloads build one stable id from a number, several numbers or string keys. The list
   * diff treats models with equal ids as the same row.
   */
  MedicationEpoxyModelBuilder id(long id);

  MedicationEpoxyModelBuilder id(long id1, long id2);

  MedicationEpoxyModelBuilder id(CharSequence key);

  MedicationEpoxyModelBuilder id(CharSequence key, long id);

  MedicationEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  MedicationEpoxyModelBuilder id(Number... ids);

  MedicationEpoxyModelBuilder layout(int layoutRes);

  /**
   * Lets the row choose its own span count when it is shown in a grid layout.
   */
  MedicationEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners count toward equality only by whether one is set.
   */
  MedicationEpoxyModelBuilder onBind(OnModelBoundListener<MedicationEpoxyModel_, MedicationEpoxyModel.ViewHolder> listener);

  MedicationEpoxyModelBuilder onUnbind(OnModelUnboundListener<MedicationEpoxyModel_, MedicationEpoxyModel.ViewHolder> listener);

  MedicationEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MedicationEpoxyModel_, MedicationEpoxyModel.ViewHolder> listener);

  MedicationEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MedicationEpoxyModel_, MedicationEpoxyModel.ViewHolder> listener);
}
