/*
 * Collects three fixed preview shop items, in a set order, into one list that the category preview
 * data reads directly.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData

/**
 * Sample data for the item previews.
 */
object Mocks {
    object OTCItemsList {
        val otcItemWithQuantities = listOf(
            EssentialsPreviewData.shopItem,
            EssentialsPreviewData.shopItem2,
            EssentialsPreviewData.shopItem3,
        )
    }
}
