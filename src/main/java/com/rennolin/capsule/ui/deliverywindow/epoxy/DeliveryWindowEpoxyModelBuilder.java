/*
 * Declares the chainable setters a caller uses to configure one delivery-window row model. Besides
 * identity, layout, span size and the bind, unbind and visibility listeners, it takes the
 * DeliveryWindow to show and a DeliveryWindowListItemClickListener. Every method returns the
 * builder, so one expression configures the whole row. The listener types are bound to
 * DeliveryWindowEpoxyModel_ and its DeliveryWindowViewHolder, so callbacks receive that concrete
 * model and holder rather than a general one.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowListItemClickListener;
import com.module.core.models.DeliveryWindow;

@EpoxyBuildScope
public interface DeliveryWindowEpoxyModelBuilder {
  /**
   * The id overloads accept a long, two longs, string keys or a mix, so a row's identity can be
   * built from several parts.
   */
  DeliveryWindowEpoxyModelBuilder id(long id);

  DeliveryWindowEpoxyModelBuilder id(long id1, long id2);

  DeliveryWindowEpoxyModelBuilder id(CharSequence key);

  DeliveryWindowEpoxyModelBuilder id(CharSequence key, long id);

  DeliveryWindowEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DeliveryWindowEpoxyModelBuilder id(Number... keys);

  DeliveryWindowEpoxyModelBuilder layout(int layoutRes);

  DeliveryWindowEpoxyModelBuilder onBind(
      OnModelBoundListener<DeliveryWindowEpoxyModel_, DeliveryWindowEpoxyModel.DeliveryWindowViewHolder> listener);

  DeliveryWindowEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<DeliveryWindowEpoxyModel_, DeliveryWindowEpoxyModel.DeliveryWindowViewHolder> listener);

  DeliveryWindowEpoxyModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryWindowEpoxyModel_, DeliveryWindowEpoxyModel.DeliveryWindowViewHolder> listener);

  DeliveryWindowEpoxyModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryWindowEpoxyModel_, DeliveryWindowEpoxyModel.DeliveryWindowViewHolder> listener);

  /**
   * The data object for the row, passed in as a whole rather than as separate fields.
   */
  DeliveryWindowEpoxyModelBuilder deliveryWindow(DeliveryWindow deliveryWindow);

  /**
   * Click handling is typed to DeliveryWindowListItemClickListener, not to a generic view
   * listener.
   */
  DeliveryWindowEpoxyModelBuilder listItemClickListener(
      DeliveryWindowListItemClickListener listItemClickListener);

  DeliveryWindowEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
