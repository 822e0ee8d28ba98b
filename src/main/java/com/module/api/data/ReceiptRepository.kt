/*
 * Fetches an order's receipt as a raw InputStream inside a DataResponse.
 */
package com.module.api.data

import com.module.core.models.common.DataResponse
import java.io.InputStream

interface ReceiptRepository {
    suspend fun fetchReceipt(orderId: String): DataResponse<InputStream>
}
