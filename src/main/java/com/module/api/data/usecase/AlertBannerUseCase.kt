package com.module.api.data.usecase

import com.module.core.models.BannerDisplayModel

/**
 * Retrieves the active alert banner.
 */
interface AlertBannerUseCase {

    /**
     * A null result means there is no active banner.
     */
    suspend fun getAlertBanner(): BannerDisplayModel?

    suspend fun shouldShowAlertBanner(): Boolean

    suspend fun dismissedAlertBanner()
}
