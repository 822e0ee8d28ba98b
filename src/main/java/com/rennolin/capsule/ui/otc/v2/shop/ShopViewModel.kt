/*
 * Exposes the Essentials shop screen state and turns category and item clicks into analytics
 * events and navigation commands. The class implements EssentialsViewModelDelegate by forwarding
 * to the injected delegate, so its state flow comes from there once init hands over the fetch
 * request and scope. Each click runs in a viewModelScope coroutine through safeLaunch with the
 * error reporter, then sends its directions into a channel that the UI must collect.
 */
package com.rennolin.capsule.ui.otc.v2.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.EssentialsShopNavGraphDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegate
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewState
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.navigation.NavToEssentialsProductDetailsDirections
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.analytic.analytics.EssentialsCategorySource
import com.module.analytic.analytics.SelectEssentialsCategoryEvent
import com.module.api.data.OTCItemsSource
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.otc.OTCItemWithQuantity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

class ShopViewModel(
    private val userProvider: UserProvider,
    private val otcRepository: OTCRepository,
    private val errorReporter: ErrorReporter,
    private val essentialsViewModelDelegate: EssentialsViewModelDelegate,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel(), EssentialsViewModelDelegate by essentialsViewModelDelegate {

    /**
     * Rendezvous channel, so each send suspends until a collector takes the directions, and clicks
     * made with no collector wait rather than being dropped.
     */
    val navigationChannel = Channel<NavDirections>()

    val viewState: StateFlow<EssentialsViewState> = essentialsViewState

    init {
        // The fetch lambda reads accountId on each call, not once here, and the delegate runs it
        // in viewModelScope so it stops when the view model is cleared.
        essentialsViewModelDelegate.init(
            fetchOTCItemsApiRequest = { otcRepository.fetchOTCCategoriesV2(userProvider.accountId ?: "") },
            coroutineScope = viewModelScope,
            source = OTCItemsSource.ESSENTIALS
        )
    }

    fun onCategoryClicked(category: String, source: EssentialsCategorySource) {
        viewModelScope.safeLaunch(errorReporter) {
            // Tracking happens before the send, so the event is recorded even if the send then
            // waits or the coroutine is cancelled.
            trackCategoryClicked(category, source)
            navigationChannel.send(EssentialsShopNavGraphDirections.actionGlobalShopCategoryDetailsFragment(category))
        }
    }

    fun onItemClicked(item: OTCItemWithQuantity, category: String?) {
        viewModelScope.safeLaunch(errorReporter) {
            // The state is read once at click time, so the analytics position reflects the list
            // the user saw, not a later refresh.
            val state = viewState.value
            val directions = object : NavToEssentialsProductDetailsDirections {
                override val item: OTCItemWithQuantity = item
                override val source = OTCItemsSource.ESSENTIALS
                override val position = state.calculateItemPositionForAnalytics(item.id, category)
                override val actionId: Int = R.id.action_global_shopProductDetailsDialogFragment
            }
            navigationChannel.send(directions)
        }
    }

    /**
     * The page is always EssentialsMain here, whatever source the caller passes.
     */
    private fun trackCategoryClicked(category: String, source: EssentialsCategorySource) {
        analyticsTracker.trackEvent(
            SelectEssentialsCategoryEvent(
                category,
                source,
                EssentialsAnalyticsPage.EssentialsMain
            )
        )
    }
}
