package com.rennolin.capsule.ui.otc.v2.shared.main.content.category

import com.rennolin.capsule.ui.otc.v2.shared.main.content.item.Mocks

/**
 * Sample items for the category list previews.
 */
internal val MOCKED_OTC_ITEMS_WITH_QUANTITY = Mocks.OTCItemsList.otcItemWithQuantities
