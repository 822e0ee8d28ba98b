package com.module.api.data.usecase

import com.module.core.models.BannerDisplayModel

/**
 * Retrieves the active alert banner.
 */
interface AlertBannerUseCase {

    /**
     * With no active banner the result is the empty, hidden model.
     */
    suspend fun getAlertBanner(): BannerDisplayModel

    suspend fun shouldShowAlertBanner(): Boolean

    suspend fun dismissedAlertBanner()
}
