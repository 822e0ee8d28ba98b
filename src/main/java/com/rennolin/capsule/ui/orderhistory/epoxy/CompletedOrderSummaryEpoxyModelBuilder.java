/*
 * Declares the chainable setters for a completed-order summary list item. Each call returns the
 * builder, so the id, layout, lifecycle listeners, display data, click listener and span size can
 * be set in one expression. The listener types are tied to CompletedOrderSummaryEpoxyModel_ and
 * its CompletedOrderSummaryViewHolder, so callbacks receive the concrete model and holder.
 */
package com.rennolin.capsule.ui.orderhistory.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rennolin.capsule.ui.orderhistory.OrderHistoryListItemClickListener;

import displaymodel.CompletedOrderSummaryDisplayModel;

@EpoxyBuildScope
public interface CompletedOrderSummaryEpoxyModelBuilder {

    /**
     * As with the active-order builder, any of the six id forms may be used. Keeping it the same
     * across rebuilds lets the list match old and new rows.
     */
    CompletedOrderSummaryEpoxyModelBuilder id(long id);

    CompletedOrderSummaryEpoxyModelBuilder id(long id1, long id2);

    CompletedOrderSummaryEpoxyModelBuilder id(CharSequence key);

    CompletedOrderSummaryEpoxyModelBuilder id(CharSequence key, long id);

    CompletedOrderSummaryEpoxyModelBuilder id(CharSequence key, CharSequence... keys);

    CompletedOrderSummaryEpoxyModelBuilder id(Number... ids);

    CompletedOrderSummaryEpoxyModelBuilder layout(int layoutRes);

    CompletedOrderSummaryEpoxyModelBuilder onBind(OnModelBoundListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener);

    CompletedOrderSummaryEpoxyModelBuilder onUnbind(OnModelUnboundListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener);

    CompletedOrderSummaryEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener);

    CompletedOrderSummaryEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CompletedOrderSummaryEpoxyModel_, CompletedOrderSummaryEpoxyModel.CompletedOrderSummaryViewHolder> listener);

    /**
     * Only the display model type differs from the active-order builder. The click listener type
     * is shared, so one OrderHistoryListItemClickListener can serve both kinds of rows.
     */
    CompletedOrderSummaryEpoxyModelBuilder orderSummary(CompletedOrderSummaryDisplayModel orderSummary);


    CompletedOrderSummaryEpoxyModelBuilder itemClickListener(OrderHistoryListItemClickListener listener);

    /**
     * Returns the builder like the other setters, so the span override can go anywhere in the
     * chain.
     */
    CompletedOrderSummaryEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
