/*
 * Lists delivery windows grouped per day for an order and moves the order to a chosen window, each
 * step wrapped in DataResponse.
 */
package com.module.api.data.usecase

import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderDetail
import com.module.core.models.common.DataResponse

interface RescheduleOrderUseCase {

    suspend fun fetchDeliveryWindows(orderId: String): DataResponse<List<DeliveryWindowsForDay>?>

    suspend fun rescheduleOrder(orderId: String, deliveryWindow: DeliveryWindow): DataResponse<OrderDetail>
}
