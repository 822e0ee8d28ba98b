/*
 * Drives the upsell essentials screen. On creation it subscribes to cart changes and loads
 * personalized essentials categories, and publishes both through one view state flow. Search
 * narrows the loaded categories into filteredItems while items keeps the full list, so clearing
 * the query restores everything without fetching again. Add-to-bag, chat and scroll actions go to
 * the cart, the event bus and the analytics tracker.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.otc.v1.items.OTCItemDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.CheckoutAnalyticsPage
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.analytic.analytics.ModalCategoryScroll
import com.module.analytic.analytics.OTCSearchEvent
import com.module.analytic.analytics.ViewCheckoutAddOnsEvent
import com.module.api.data.Cart
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.OTCCategory
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpsellEssentialsViewModel(
    private val userProvider: UserProvider,
    private val otcRepository: OTCRepository,
    val errorReporter: ErrorReporter,
    private val cart: Cart,
    private val analyticsTracker: AnalyticsTracker,
    private val eventBus: EventBus,
) : ViewModel() {
    val navigationChannel = Channel<NavDirections>()
    /**
     * Starts empty and not loading; fetchEssentialItems turns showLoading on before its request
     * starts.
     */
    private val _viewState = MutableStateFlow(UpsellEssentialsViewState(
        items = emptyList(),
        cartItems = null,
        filteredItems = emptyList(),
        showLoading = false,
    ))
    val viewState: StateFlow<UpsellEssentialsViewState> = _viewState.asStateFlow()

    /**
     * Each state update copies the current value, so the cart listener and the fetch each change
     * only their own fields and keep the other's.
     */
    init {
        listenToCartChanges()
        fetchEssentialItems()
    }

    private fun listenToCartChanges() {
        // Each cart emission replaces only cartItems. The collection runs in viewModelScope, so it
        // stops when the ViewModel is cleared.
        cart.cartItems.onEach { cartItems ->
            _viewState.value = _viewState.value.copy(cartItems = cartItems)
        }.launchIn(viewModelScope)
    }

    private fun fetchEssentialItems() {
        _viewState.value = _viewState.value.copy(showLoading = true)
        viewModelScope.safeLaunch(errorReporter) {
            // A missing account id is sent as an empty string instead of skipping the request.
            val accountId = userProvider.getAccountId() ?: ""
            val result = otcRepository.getPersonalizedUpsellEssentials(accountId = accountId)
            // On an error the previous lists are kept, and on the first load those are the empty
            // initial lists.
            if (result is DataResponse.Success) {
                _viewState.value = _viewState.value.copy(
                    items = result.data,
                    filteredItems = result.data,
                )
            } else if (result is DataResponse.Error) {
                // ignore
            }
            // Loading is cleared after either response. The viewed event counts categories in
            // items, not individual products, so it reports 0 after a failed first load.
            _viewState.value = _viewState.value.copy(showLoading = false)
            reportViewedEvent(_viewState.value.items.size)
        }
    }

    /**
     * Sends the display model's current quantity to the cart's add-or-remove call, tagged with the
     * upsell main page and no position.
     */
    fun onAddToBagClicked(item: OTCItemDisplayModel) {
        cart.addOrRemoveOTCItem(item.otcItem, item.quantity, analyticsData = CartInteractionAnalyticsAdditionalData(
            page = CheckoutAnalyticsPage.UPSELL_MAIN,
            position = null,
        ))
    }

    fun search(query: String) {
        // Only an exactly empty query restores the full list, and it sends no search event; a
        // query of spaces still goes through the filter.
        if (query.isEmpty()) {
            _viewState.value = _viewState.value.copy(filteredItems = _viewState.value.items)
        } else {
            // Keep categories whose name or any item name matches; matched categories lose their title
            val filteredList = _viewState.value.items.mapNotNull { category ->
                val items = if (category.name.contains(query, ignoreCase = true)) {
                    category.items
                } else {
                    category.items.filter { it.name.contains(query, ignoreCase = true) }
                }
                // A category-name match keeps all of the category's items; otherwise only the items
                // whose names match are kept.
                if (category.name.contains(query, ignoreCase = true) || items.isNotEmpty()) {
                    OTCCategory(name = "", items = items)
                } else {
                    null
                }
            }
            _viewState.value = _viewState.value.copy(filteredItems = filteredList)
            // The search event is sent once per call with a non-empty query, whether or not
            // anything matched.
            reportSearch(query)
        }
    }

    fun openChatButtonClicked() {
        // The send runs in viewModelScope, so a send still pending when the ViewModel is cleared
        // is cancelled.
        viewModelScope.safeLaunch(errorReporter) {
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }

    private fun reportViewedEvent(itemsCount: Int) {
        analyticsTracker.trackEvent(ViewCheckoutAddOnsEvent(itemCount = itemsCount))
    }

    private fun reportSearch(searchTerm: String) {
        analyticsTracker.trackEvent(OTCSearchEvent(
            term = searchTerm,
            page = EssentialsAnalyticsPage.UpsellMain,
        ))
    }

    /**
     * Records the scroll as vertical, with horizontalScroll set to false, for the given category
     * name.
     */
    fun reportScroll(category: String) {
        analyticsTracker.trackEvent(ModalCategoryScroll(
            horizontalScroll = false,
            category = category,
        ))
    }
}
