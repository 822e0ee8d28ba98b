/*
 * Declares the chainable setters for an active-order summary list item. Every method returns the
 * builder, so a caller can set the id, layout, lifecycle listeners, display data, click listener
 * and span size in one expression. ActiveOrderSummaryEpoxyModel_ implements it and narrows each
 * return type to itself, so chains keep the concrete model type.
 */
package com.rennolin.capsule.ui.orderhistory.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.orderhistory.OrderHistoryListItemClickListener;

import displaymodel.ActiveOrderSummaryDisplayModel;

@EpoxyBuildScope
public interface ActiveOrderSummaryEpoxyModelBuilder {

    /**
     * Six id overloads identify the row by a number, a pair of numbers, a string key, a key plus a
     * number, several keys or several numbers. Keeping the id the same across rebuilds is what
     * lets the list match an old row to its new model.
     */
    ActiveOrderSummaryEpoxyModelBuilder id(long id);

    ActiveOrderSummaryEpoxyModelBuilder id(long id1, long id2);

    ActiveOrderSummaryEpoxyModelBuilder id(CharSequence key);

    ActiveOrderSummaryEpoxyModelBuilder id(CharSequence key, long id);

    ActiveOrderSummaryEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    ActiveOrderSummaryEpoxyModelBuilder id(Number... ids);

    ActiveOrderSummaryEpoxyModelBuilder layout(int layoutRes);

    ActiveOrderSummaryEpoxyModelBuilder onBind(OnModelBoundListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryEpoxyModel.ActiveOrderSummaryViewHolder> listener);

    ActiveOrderSummaryEpoxyModelBuilder onUnbind(OnModelUnboundListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryEpoxyModel.ActiveOrderSummaryViewHolder> listener);

    ActiveOrderSummaryEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryEpoxyModel.ActiveOrderSummaryViewHolder> listener);

    ActiveOrderSummaryEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ActiveOrderSummaryEpoxyModel_, ActiveOrderSummaryEpoxyModel.ActiveOrderSummaryViewHolder> listener);

    ActiveOrderSummaryEpoxyModelBuilder orderSummary(ActiveOrderSummaryDisplayModel orderSummary);


    ActiveOrderSummaryEpoxyModelBuilder itemClickListener(OrderHistoryListItemClickListener listener);

    ActiveOrderSummaryEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
