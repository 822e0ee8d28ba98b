/*
 * Fetches order history from the repository, records it in the checkout analytics tracker when the
 * fetch succeeds, and returns the repository response unchanged in every case.
 */
package com.module.interactors

import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.OrderRepository
import com.module.api.data.usecase.FetchOrderHistoryUseCase
import com.module.core.models.OrderHistory
import com.module.core.models.common.DataResponse

class FetchOrderHistoryUseCaseImpl(
    private val orderRepository: OrderRepository,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker
) :
    FetchOrderHistoryUseCase {
    override suspend fun invoke(): DataResponse<OrderHistory> =
        orderRepository.fetchOrderHistory().let { dataResponse ->
            when (dataResponse) {
                is DataResponse.Success -> {
                    // The tracker is updated only on Success, so a failed fetch leaves whatever
                    // history it held before.
                    checkoutAnalyticsTracker.setOrderHistory(dataResponse.data)
                    dataResponse
                }

                else -> {
                    // Any non-Success response is passed through as is, without touching the
                    // tracker.
                    dataResponse
                }
            }
        }
}
