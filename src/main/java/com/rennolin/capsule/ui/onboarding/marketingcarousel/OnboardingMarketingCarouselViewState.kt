/*
 * Holds the carousel items and the selected position; selectedItem throws if the index is out of
 * range.
 */
package com.rennolin.capsule.ui.onboarding.marketingcarousel

import com.module.core.models.MarketingCarouselItem

data class OnboardingMarketingCarouselViewState(
    val items: List<MarketingCarouselItem>,
    val selectedItemIndex: Int = 0
) {
    val selectedItem: MarketingCarouselItem
        get() = items[selectedItemIndex]
}
