/*
 * Wraps an optional banner and maps it to a BannerDisplayModel, returning null when no banner is
 * present.
 */
package com.module.bff.models

import com.module.core.models.BannerDisplayModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHomeBannerResponse(
    val banner: BFFHomeBanner?,
) {
    fun toHomeAlertBanner(): BannerDisplayModel? {
        return banner?.toHomeAlertBanner()
    }
}
