/*
 * Holds a home banner's texts, icon type, dismiss flag and optional call to action as read from
 * JSON, and maps it to the core BannerDisplayModel.
 */
package com.module.bff.models

import com.module.core.models.BannerDisplayModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFHomeBanner(
    @Json(name = "titleText")
    val titleText : String? = null,

    @Json(name = "subtitleText")
    val subTitleText: String? = null,

    @Json(name = "precedingIconType")
    val precedingIconType: String? = null,

    @Json(name = "showDismissOption")
    val showDismissOption: Boolean = false,

    @Json(name = "cta")
    val cta: BFFCallToAction? = null

) {
    /**
     * The first argument is always true. cta is null if either the banner's cta or its action is
     * null; otherwise the action is converted with both arguments null.
     */
    fun toHomeAlertBanner(): BannerDisplayModel {
        return BannerDisplayModel(
            true,
            titleText = titleText,
            subTitleText = subTitleText,
            showDismissAction = showDismissOption,
            precedingIconType = precedingIconType,
            cta = cta?.action?.toCallToAction(null,null)
        )
    }
}
