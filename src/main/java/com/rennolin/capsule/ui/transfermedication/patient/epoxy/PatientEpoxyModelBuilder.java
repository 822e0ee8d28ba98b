/*
 * Declares the chainable setters that configure one patient row model in an Epoxy list. Every
 * method returns the builder, so a caller can set the selection flag, id, layout and lifecycle
 * listeners in one expression; PatientEpoxyModel_ implements it and returns itself from each call.
 */
package com.rennolin.capsule.ui.transfermedication.patient.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for configuring {@link PatientEpoxyModel_}.
 */
@EpoxyBuildScope
public interface PatientEpoxyModelBuilder {

  /**
   * Marks whether this patient row shows as selected; the flag is part of the model's equality, so
   * toggling it makes Epoxy rebind the row.
   */
  PatientEpoxyModelBuilder isPatientSelected(boolean isPatientSelected);

  /**
   * Each id overload derives the row's stable id from longs, numbers or string keys, and rows need
   * distinct ids for Epoxy's diffing to match them across rebuilds.
   */
  PatientEpoxyModelBuilder id(long id);

  PatientEpoxyModelBuilder id(long id1, long id2);

  PatientEpoxyModelBuilder id(CharSequence key);

  PatientEpoxyModelBuilder id(CharSequence key, long id);

  PatientEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

  PatientEpoxyModelBuilder id(Number... ids);

  PatientEpoxyModelBuilder layout(int layoutRes);

  PatientEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The four listener setters take optional callbacks run at bind, unbind and visibility events.
   */
  PatientEpoxyModelBuilder onBind(OnModelBoundListener<PatientEpoxyModel_, PatientEpoxyModel.ViewHolder> listener);

  PatientEpoxyModelBuilder onUnbind(OnModelUnboundListener<PatientEpoxyModel_, PatientEpoxyModel.ViewHolder> listener);

  PatientEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<PatientEpoxyModel_, PatientEpoxyModel.ViewHolder> listener);

  PatientEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<PatientEpoxyModel_, PatientEpoxyModel.ViewHolder> listener);
}
