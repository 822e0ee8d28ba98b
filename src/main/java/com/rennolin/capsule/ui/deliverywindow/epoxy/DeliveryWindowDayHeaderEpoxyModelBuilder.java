/*
 * Declares the chainable setters a caller uses to configure a day-header list model. Each method
 * returns the builder, so one expression can set the model's identity, layout, bind, unbind and
 * visibility listeners, the day text and its span size. DeliveryWindowDayHeaderEpoxyModel_
 * implements it by returning itself from every setter, so these calls write straight into the
 * model that is later added to a controller.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface DeliveryWindowDayHeaderEpoxyModelBuilder {
  /**
   * Every id overload sets the model's identity; the forms taking CharSequence keys or several
   * numbers let a caller build one id from several parts instead of choosing a single long.
   */
  DeliveryWindowDayHeaderEpoxyModelBuilder id(long id);

  DeliveryWindowDayHeaderEpoxyModelBuilder id(long id1, long id2);

  DeliveryWindowDayHeaderEpoxyModelBuilder id(CharSequence key);

  DeliveryWindowDayHeaderEpoxyModelBuilder id(CharSequence key, long id);

  DeliveryWindowDayHeaderEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DeliveryWindowDayHeaderEpoxyModelBuilder id(Number... keys);

  DeliveryWindowDayHeaderEpoxyModelBuilder layout(int layoutRes);

  DeliveryWindowDayHeaderEpoxyModelBuilder onBind(
      OnModelBoundListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderEpoxyModel.DeliveryWindowDayHeaderViewHolder> listener);

  DeliveryWindowDayHeaderEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderEpoxyModel.DeliveryWindowDayHeaderViewHolder> listener);

  DeliveryWindowDayHeaderEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderEpoxyModel.DeliveryWindowDayHeaderViewHolder> listener);

  DeliveryWindowDayHeaderEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryWindowDayHeaderEpoxyModel_, DeliveryWindowDayHeaderEpoxyModel.DeliveryWindowDayHeaderViewHolder> listener);

  /**
   * Text for the header; in the implementing class it is the only own field compared by value in
   * equals and hashCode, so a different string makes the header compare as changed.
   */
  DeliveryWindowDayHeaderEpoxyModelBuilder dayString(String dayString);

  DeliveryWindowDayHeaderEpoxyModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
