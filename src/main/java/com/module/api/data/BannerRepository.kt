package com.module.api.data

import com.module.core.models.BannerDisplayModel
import com.module.core.models.common.DataResponse

/**
 * Fetches an account's home-screen alert banner; the nullable payload allows success with no
 * banner.
 */
interface BannerRepository {
    suspend fun fetchHomeScreenAlertBanner(accountId: String): DataResponse<BannerDisplayModel?>
}
