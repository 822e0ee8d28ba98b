/*
 * Suspending call yielding a nullable order summary for the upcoming delivery.
 */
package com.module.api.data.usecase

import com.module.core.models.OrderSummary

interface FetchUpcomingDeliveryUseCase {
    suspend operator fun invoke(): OrderSummary?
}
