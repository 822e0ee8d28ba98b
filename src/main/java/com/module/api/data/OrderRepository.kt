/*
 * Declares suspending order lookups and delivery rescheduling. Each call returns its result in a
 * DataResponse, and updateOrderDeliveryWindow returns an OrderDetail.
 */
package com.module.api.data

import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderDetail
import com.module.core.models.OrderHistory
import com.module.core.models.common.DataResponse

interface OrderRepository {
    suspend fun fetchOrder(orderId: String): DataResponse<OrderDetail>
    suspend fun fetchOrderHistory(): DataResponse<OrderHistory>
    /**
     * Windows come grouped per day as DeliveryWindowsForDay entries.
     */
    suspend fun fetchRescheduleDeliveryWindowsForOrder(orderId: String): DataResponse<List<DeliveryWindowsForDay>>
    suspend fun updateOrderDeliveryWindow(
        orderId: String,
        deliveryWindow: DeliveryWindow,
        accountId: String,
    ): DataResponse<OrderDetail>
}
