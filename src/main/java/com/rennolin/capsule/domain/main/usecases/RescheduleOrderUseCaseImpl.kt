/*
 * Forwards rescheduling to the order repository. One call lists the delivery windows offered for
 * an order. The other submits a chosen window with the current account id and returns the
 * repository's DataResponse as is.
 */
package com.rennolin.capsule.domain.main.usecases

import com.module.api.data.OrderRepository
import com.module.api.data.UserProvider
import com.module.api.data.usecase.RescheduleOrderUseCase
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderDetail
import com.module.core.models.common.DataResponse

class RescheduleOrderUseCaseImpl(
    private val orderRepository: OrderRepository,
    private val userProvider: UserProvider,
) : RescheduleOrderUseCase {
    /**
     * A null account id is sent as an empty string, leaving the repository to decide how to handle
     * it.
     */
    override suspend fun rescheduleOrder(
        orderId: String,
        deliveryWindow: DeliveryWindow,
    ): DataResponse<OrderDetail> = orderRepository.updateOrderDeliveryWindow(
            orderId,
            deliveryWindow,
            userProvider.getAccountId() ?: "",
        )

    override suspend fun fetchDeliveryWindows(orderId: String): DataResponse<List<DeliveryWindowsForDay>> =
        orderRepository.fetchRescheduleDeliveryWindowsForOrder(
            orderId,
        )
}
