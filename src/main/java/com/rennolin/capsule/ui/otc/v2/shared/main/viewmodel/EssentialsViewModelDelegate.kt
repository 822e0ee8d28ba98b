/*
 * Contract for a delegate that exposes screen state as a StateFlow and accepts calls for loading,
 * category and query filtering, cart updates and analytics events, with init supplying the fetch
 * request, scope and source.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel

import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.api.data.OTCItemsSource
import com.module.core.models.OTCCategory
import com.module.core.models.common.DataResponse
import com.module.core.models.otc.OTCItemWithQuantity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface EssentialsViewModelDelegate {
    val essentialsViewState: StateFlow<EssentialsViewState>

    /**
     * Takes a suspend request returning a DataResponse of category lists, plus a CoroutineScope
     * and source; the interface itself does not enforce calling it before other methods.
     */
    fun init(
        fetchOTCItemsApiRequest: suspend () -> DataResponse<List<OTCCategory>>,
        coroutineScope: CoroutineScope,
        source: OTCItemsSource,
    )

    fun listenToCartChanges()
    fun fetchOTCItems()
    fun filterItemsByCategory(category: String)
    fun filterItemsByQuery(query: String, page: EssentialsAnalyticsPage)
    fun contactUsClicked()
    fun onItemQuantityUpdated(item: OTCItemWithQuantity, page: EssentialsAnalyticsPage)

    // Analytics
    fun trackItemVisible(
        item: OTCItemWithQuantity, category: String?, page: EssentialsAnalyticsPage
    )

    fun trackCategoryVisible(category: String, page: EssentialsAnalyticsPage)
    fun trackCategoryScrolled(category: String)
}
