/*
 * Turns an OrderHistoryViewState into the order history list. Each time Epoxy asks for models,
 * buildModels adds nothing while content is hidden, a single empty-state card when both order
 * lists are empty or missing, or else up to two titled cards, with active orders before past ones.
 * Every row model shares the one click listener given to the controller, and resources supply the
 * card titles and the display models.
 */
package com.rennolin.capsule.ui.orderhistory.epoxy

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.core.EmptyState
import com.rennolin.capsule.ui.empty.EmptyStateCardEpoxyModel_
import com.rennolin.capsule.ui.epoxy.CapsuleCardEpoxyModelGroup
import com.rennolin.capsule.ui.orderhistory.OrderHistoryListItemClickListener
import com.rennolin.capsule.ui.orderhistory.OrderHistoryViewState
import com.module.api.data.utils.utils.UIText
import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel

class OrderHistoryListController(
    private val listItemClickListener: OrderHistoryListItemClickListener,
    private val resources: Resources
) : TypedEpoxyController<OrderHistoryViewState>() {

    override fun buildModels(data: OrderHistoryViewState) {
        if (!data.showContent) {
            return
        }
        val orderHistoryData = data.getOrderHistoryDisplayModel(resources)
        // A null display model is treated like two empty lists, so it also leads to the
        // empty-state card.
        val activeOrders = orderHistoryData?.activeOrders.orEmpty()
        val pastOrders = orderHistoryData?.pastOrders.orEmpty()
        // Example: zero active orders and three past orders take the else branch, where the
        // in-progress card returns early and only the past orders card is added.
        if (activeOrders.isEmpty() && pastOrders.isEmpty()) {
            addEmptyStateModel()
        } else {
            addActiveOrdersCardIfData(activeOrders)
            addCompletedOrdersCardIfData(pastOrders)
        }
    }

    private fun addEmptyStateModel() {
        val state = EmptyState(
            R.drawable.ic_bag,
            UIText.ResourceText(R.string.empty_order_list)
        )

        // The constant id keeps the empty card stable across rebuilds so Epoxy can diff it.
        EmptyStateCardEpoxyModel_()
            .id(EMPTY_ORDER_LIST)
            .emptyState(state)
            .addTo(this)
    }

    private fun addActiveOrdersCardIfData(activeOrders: List<ActiveOrderSummaryDisplayModel>) {
        if (activeOrders.isEmpty()) {
            return
        }
        // Each row is keyed by its orderId, which lets Epoxy match rows between rebuilds when
        // orders move or change.
        val activeOrdersModels = activeOrders.map { activeOrderSummary ->
            ActiveOrderSummaryEpoxyModel_()
                .id(activeOrderSummary.orderId)
                .orderSummary(activeOrderSummary)
                .itemClickListener(listItemClickListener)
        }
        val title = resources.getString(R.string.in_progress)
        // The group wraps the rows in one card under the title; the card's constant id keeps it
        // distinct from the past orders card.
        CapsuleCardEpoxyModelGroup.create(
            title,
            activeOrdersModels,
            ACTIVE_ORDERS_CARD
        )
            .id(ACTIVE_ORDERS_CARD)
            .addTo(this)
    }

    private fun addCompletedOrdersCardIfData(pastOrders: List<CompletedOrderSummaryDisplayModel>) {
        if (pastOrders.isEmpty()) {
            return
        }
        val completedOrdersModels = pastOrders.map { completedOrdersSummary ->
            CompletedOrderSummaryEpoxyModel_()
                .id(completedOrdersSummary.orderId)
                .orderSummary(completedOrdersSummary)
                .itemClickListener(listItemClickListener)
        }
        val title = resources.getString(R.string.past_orders)
        CapsuleCardEpoxyModelGroup.create(
            title,
            completedOrdersModels,
            COMPLETED_ORDERS_CARD
        )
            .id(COMPLETED_ORDERS_CARD)
            .addTo(this)
    }

    companion object {
        const val ACTIVE_ORDERS_CARD = "ActiveOrdersCard"
        const val COMPLETED_ORDERS_CARD = "CompletedOrdersCard"
        const val EMPTY_ORDER_LIST = "EmptyOrdersList"
    }
}
