/*
 * Fetches delivery windows, grouped by day, for a cart going to a given address.
 */
package com.module.api.data

import com.module.core.DeliveryWindowsForDay
import com.module.core.models.common.DataResponse

interface DeliveryWindowRepository {
    suspend fun fetchDeliveryWindowsForCart(
        cartId: String,
        deliveryAddressId: String
    ): DataResponse<List<DeliveryWindowsForDay>>
}
