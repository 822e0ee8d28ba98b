/*
 * Declares the chainable setter set that a controller uses to configure an order-item list model,
 * where every method returns the builder so the order item, id, layout, lifecycle listeners and
 * span behaviour can be set in one expression. OrderItemEpoxyModel_ implements it and narrows each
 * return type to itself. The @EpoxyBuildScope annotation marks the interface as an Epoxy build
 * scope.
 */
package com.rennolin.capsule.ui.orderdetail.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.module.core.models.OrderItem;

@EpoxyBuildScope
public interface OrderItemEpoxyModelBuilder {

    OrderItemEpoxyModelBuilder orderItem(OrderItem orderItem);

    /**
     * Each id overload supplies the identity that Epoxy's diffing uses to match this model across
     * rebuilds. Two keys or numbers are combined into one id rather than kept separately.
     */
    OrderItemEpoxyModelBuilder id(long id);

    OrderItemEpoxyModelBuilder id(long id, long id2);

    OrderItemEpoxyModelBuilder id(CharSequence key);

    OrderItemEpoxyModelBuilder id(CharSequence key, long id);

    OrderItemEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    OrderItemEpoxyModelBuilder id(Number... ids);

    OrderItemEpoxyModelBuilder layout(int layoutRes);

    /**
     * The four listener setters below are typed to the concrete model and its OrderItemViewHolder,
     * so a callback gets both without casting.
     */
    OrderItemEpoxyModelBuilder onBind(OnModelBoundListener<OrderItemEpoxyModel_, OrderItemEpoxyModel.OrderItemViewHolder> listener);

    OrderItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<OrderItemEpoxyModel_, OrderItemEpoxyModel.OrderItemViewHolder> listener);

    OrderItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderItemEpoxyModel_, OrderItemEpoxyModel.OrderItemViewHolder> listener);

    OrderItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderItemEpoxyModel_, OrderItemEpoxyModel.OrderItemViewHolder> listener);

    OrderItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
