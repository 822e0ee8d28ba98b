package com.module.api.data.usecase

import com.module.core.models.OrderHistory
import com.module.core.models.common.DataResponse

/**
 * Manages recent and past orders for an account.
 */
interface FetchOrderHistoryUseCase {

    /**
     * The history inside the response is nullable, so callers must handle its absence.
     */
    suspend operator fun invoke(): DataResponse<OrderHistory?>
}
