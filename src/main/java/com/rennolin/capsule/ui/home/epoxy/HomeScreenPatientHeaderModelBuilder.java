/*
 * Declares the chainable setters for the patient header model on the home screen: four lifecycle
 * and visibility listeners, the collapsed flag, the patient to show, six id overloads, a layout
 * and a span size callback. HomeScreenPatientHeaderModel_ implements it, with each method
 * returning that subclass, so a chain keeps its type.
 */
package com.rennolin.capsule.ui.home.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.patient.PatientDisplayModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EpoxyBuildScope
public interface HomeScreenPatientHeaderModelBuilder {
  HomeScreenPatientHeaderModelBuilder onBind(OnModelBoundListener<HomeScreenPatientHeaderModel_, HomeScreenPatientHeaderModel.InfoLabelViewHolder> listener);

  HomeScreenPatientHeaderModelBuilder onUnbind(OnModelUnboundListener<HomeScreenPatientHeaderModel_, HomeScreenPatientHeaderModel.InfoLabelViewHolder> listener);

  HomeScreenPatientHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeScreenPatientHeaderModel_, HomeScreenPatientHeaderModel.InfoLabelViewHolder> listener);

  HomeScreenPatientHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeScreenPatientHeaderModel_, HomeScreenPatientHeaderModel.InfoLabelViewHolder> listener);

  /**
   * The implementing model keeps this flag through its base setter, counts it in equals and
   * hashCode, and sets it back to false on reset.
   */
  HomeScreenPatientHeaderModelBuilder collapsed(boolean collapsed);

  /**
   * The implementing model compares the patient with equals, so passing an equal patient object
   * again does not count as a change.
   */
  HomeScreenPatientHeaderModelBuilder patient(PatientDisplayModel patient);

  HomeScreenPatientHeaderModelBuilder id(long id);

  HomeScreenPatientHeaderModelBuilder id(Number... ids);

  HomeScreenPatientHeaderModelBuilder id(long id1, long id2);

  HomeScreenPatientHeaderModelBuilder id(CharSequence key);

  HomeScreenPatientHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HomeScreenPatientHeaderModelBuilder id(CharSequence key, long id);

  HomeScreenPatientHeaderModelBuilder layout(int layoutRes);

  HomeScreenPatientHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
