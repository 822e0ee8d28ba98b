/*
 * Picks the next courier delivery from the order history: a non-success response or absent data
 * gives an empty list, non-courier orders are dropped, and null is returned when nothing is left.
 */
package com.module.interactors

import com.module.api.data.usecase.FetchOrderHistoryUseCase
import com.module.api.data.usecase.FetchUpcomingDeliveryUseCase
import com.module.core.models.OrderSummary
import com.module.core.models.common.DataResponse
import com.module.core.utils.time.DeliveryMethod.CourierDeliveryMethod

internal class FetchUpcomingDeliveryUseCaseImpl constructor(
    private val fetchOrderHistoryUseCase: FetchOrderHistoryUseCase,
) : FetchUpcomingDeliveryUseCase {
    // Earliest active courier order whose delivery window is today or tomorrow.
    override suspend fun invoke(): OrderSummary? =
        (fetchOrderHistoryUseCase() as? DataResponse.Success)
            ?.data
            ?.activeOrders
            .orEmpty()
            .filter {
                (it.deliveryMethod as? CourierDeliveryMethod)?.deliveryWindow?.let { window ->
                    window.isToday.or(window.isTomorrow)
                } ?: false
            }
            .let {
                // One match is returned as is and none gives null; among several, windows starting
                // at 10:00 and 08:00 yield the 08:00 order, and equal starts keep the one earlier
                // in the list.
                if (it.size >= 2) {
                    it.minByOrNull { order ->
                        (order.deliveryMethod as CourierDeliveryMethod).deliveryWindow.startDate
                    }
                } else {
                    it.firstOrNull()
                }
            }
}
