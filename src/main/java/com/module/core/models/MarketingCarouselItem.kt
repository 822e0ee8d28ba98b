/*
 * Describes one carousel slide as three Android resource IDs (background drawable, title string
 * and subtitle string), which are resolved by whatever renders the slide. The companion object
 * supplies the fixed sequence of onboarding slides.
 */
package com.module.core.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MarketingCarouselItem(
    @DrawableRes
    val backgroundImageRes: Int,
    @StringRes
    val titleTextRes: Int,
    @StringRes
    val subtitleTextRes: Int
) {
    companion object {
        /**
         * Builds a new list of four slides on every call, in the order intro, doctor, delivery and
         * refills. Adding a slide means adding its drawable and its two strings here.
         */
        fun getOnboardingItems(): List<MarketingCarouselItem> {
            return listOf(
                MarketingCarouselItem(
                    R.drawable.marketing_sonia,
                    R.string.marketing_carousel_intro_title,
                    R.string.marketing_carousel_intro_subtitle
                ),
                MarketingCarouselItem(
                    R.drawable.marketing_stickers,
                    R.string.marketing_carousel_doctor_title,
                    R.string.marketing_carousel_doctor_subtitle
                ),
                MarketingCarouselItem(
                    R.drawable.marketing_bag,
                    R.string.marketing_carousel_delivery_title,
                    R.string.marketing_carousel_delivery_subtitle
                ),
                MarketingCarouselItem(
                    R.drawable.marketing_bottles,
                    R.string.marketing_carousel_refills_title,
                    R.string.marketing_carousel_refills_subtitle
                )
            )
        }
    }
}
