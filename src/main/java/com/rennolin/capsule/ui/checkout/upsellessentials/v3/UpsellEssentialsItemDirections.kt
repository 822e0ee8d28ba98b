/*
 * Describes navigation from an upsell item to the essentials product details graph, carrying the
 * item, a fixed UPSELL source and an analytics position. The position is computed once, at
 * construction, from the given view state, the item's id and the optional category.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.navigation.NavToEssentialsProductDetailsDirections
import com.module.analytic.analytics.OTCItemPosition
import com.module.api.data.OTCItemsSource
import com.module.core.models.otc.OTCItemWithQuantity

internal class UpsellEssentialsItemDirections(
    override val item: OTCItemWithQuantity,
    state: EssentialsViewState,
    category: String?
) : NavToEssentialsProductDetailsDirections {
    override val source: OTCItemsSource = OTCItemsSource.UPSELL

    override val position: OTCItemPosition =
        state.calculateItemPositionForAnalytics(
            itemId = item.id,
            category = category
        )

    override val actionId: Int = R.id.action_global_essentials_shop_product_details_nav_graph
}
