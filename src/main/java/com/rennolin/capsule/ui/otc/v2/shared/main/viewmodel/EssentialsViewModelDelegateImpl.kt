/*
 * Holds the state for an essentials (OTC items) screen and keeps it in one StateFlow that the
 * category fetch, the search and the cart listener all write to. init must run first, because it
 * sets the request, scope and source that every other call reads. It then starts a fetch, a cart
 * collector and a search collector in the supplied scope. Setting searchQuery in the state is what
 * triggers a search, because the search collector reacts only to changes of that field. The
 * remaining methods forward cart changes, switch categories and send analytics events.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel

import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.analytic.analytics.OTCSearchEvent
import com.module.analytic.analytics.ScrollUpsellHorizontallyEvent
import com.module.analytic.analytics.ViewEssentialsCategoryEvent
import com.module.analytic.analytics.ViewEssentialsItemEvent
import com.module.api.data.Cart
import com.module.api.data.OTCItemsSource
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.OTCCategory
import com.module.core.models.common.DataResponse
import com.module.core.models.otc.OTCItemWithQuantity
import com.module.core.models.otc.updateWithCartItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EssentialsViewModelDelegateImpl(
    private val userProvider: UserProvider,
    private val otcRepository: OTCRepository,
    private val cart: Cart,
    private val errorReporter: ErrorReporter,
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
) : EssentialsViewModelDelegate {

    /**
     * allItems maps item id to item plus cart quantity and is the shared lookup that category and
     * search id lists point into.
     */
    private val _viewState = MutableStateFlow(EssentialsViewState())
    override val essentialsViewState: StateFlow<EssentialsViewState> = _viewState

    /**
     * These lateinit fields are set only in init; any call that reads them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: OTCItemsSource
    /**
     * Keeps the running search so that a newer query can cancel it before it writes older results.
     */
    private var _searchJob: Job? = null
    private lateinit var apiRequest: suspend () -> DataResponse<List<OTCCategory>>
    private lateinit var coroutineScope: CoroutineScope

    /**
     * Retry reruns fetchOTCItems and the right button opens chat; handleOTCError copies this model
     * with the failing path and code.
     */
    private val defaultErrorDisplayModel = ErrorDisplayModel(
        null,
        body = UIText.ResourceText(R.string.err_loading_essentials),
        leftCtaLabel = UIText.ResourceText(R.string.retry),
        rightCtaLabel = UIText.ResourceText(R.string.contact_us_button),
        rightCtaLabelClickListener = ::contactUsClicked,
        leftCtaLabelClickListener = ::fetchOTCItems,
        showError = true
    )

    override fun init(
        fetchOTCItemsApiRequest: suspend () -> DataResponse<List<OTCCategory>>,
        coroutineScope: CoroutineScope,
        source: OTCItemsSource
    ) {
        // The fields are assigned before fetchOTCItems because that call immediately uses
        // apiRequest and coroutineScope.
        this.apiRequest = fetchOTCItemsApiRequest
        this.coroutineScope = coroutineScope
        this.source = source

        fetchOTCItems()
        listenToCartChanges()
        initSearchFlow()
    }

    override fun listenToCartChanges() {
        // Every cart emission refreshes the badge count and the quantities stored in allItems.
        cart.cartItems
            .onEach { cartItems ->
                _viewState.update { state ->
                    state.copy(
                        cartItemCount = cartItems.totalItemQuantity,
                        allItems = state.allItems.updateWithCartItems(cartItems)
                    )
                }
            }
            .launchIn(coroutineScope)
    }

    /** Fetches OTC items and updates the view state with the result or the error. */
    override fun fetchOTCItems() {
        // The spinner is shown and any old error is cleared before the request, so a retry hides
        // the error screen at once.
        _viewState.update { it.copy(isLoading = true, errorDisplayModel = null) }

        coroutineScope.safeLaunch(errorReporter) {
            when (val result = apiRequest()) {
                is DataResponse.Success -> handleOTCResponse(result.data)
                is DataResponse.Error -> handleOTCError(result)
            }
        }
    }

    private fun handleOTCResponse(data: List<OTCCategory>) {
        // replayCache gives the latest cart without suspending; it is null if the cart has not
        // emitted yet, and then every quantity starts at 0.
        val cartItems = cart.cartItems.replayCache.lastOrNull()

        // Get all items from all categories and combine them into a map
        val allItemsMap = data
            .flatMap { it.items }
            .associateBy(
                keySelector = { it.id },
                valueTransform = { item ->
                    OTCItemWithQuantity(
                        item = item,
                        quantity = cartItems?.otcItems?.get(item) ?: 0
                    )
                }
            )

        // Create a map of category name to list of item IDs
        val categoriesMap = data.associate { category ->
            category.name to category.items.map { item -> item.id }
        }

        // Fetched items replace entries with the same id; items that earlier searches had added
        // are kept.
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                allItems = state.allItems + allItemsMap,
                categoriesToItemIdsMap = categoriesMap,
                errorDisplayModel = null
            )
        }
    }

    /**
     * Only the loading flag and the error change, so items already loaded stay in the state.
     */
    private fun handleOTCError(error: DataResponse.Error) {
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                errorDisplayModel = defaultErrorDisplayModel.copy(
                    apiPath = error.path,
                    errorCode = error.errorCode
                )
            )
        }
    }

    override fun onItemQuantityUpdated(item: OTCItemWithQuantity, page: EssentialsAnalyticsPage) {
        // The quantity on item is passed on as the new cart quantity; the position is computed
        // with no category.
        cart.addUpdateOrRemoveOTCQuantity(
            otcItem = item.item,
            quantity = item.quantity,
            analyticsData = CartInteractionAnalyticsAdditionalData(
                page = page.toCheckoutAnalyticsPage(),
                position = _viewState.value.calculateItemPositionForAnalytics(item.id, null)
            )
        )
    }

    override fun filterItemsByCategory(category: String) {
        // An unknown category gives an empty list of results rather than null.
        _viewState.update { state ->
            state.copy(
                selectedCategory = category,
                filteredResultIds = state.categoriesToItemIdsMap[category].orEmpty()
            )
        }
    }

    private fun initSearchFlow() {
        // Because only searchQuery is compared, cart or loading updates do not rerun the search.
        // The first collected state still triggers one search with the initial query.
        _viewState
            .distinctUntilChanged { old, new -> old.searchQuery == new.searchQuery }
            .onEach { state -> searchItems(query = state.searchQuery) }
            .launchIn(coroutineScope)
    }

    override fun filterItemsByQuery(query: String, page: EssentialsAnalyticsPage) {
        // The search is tracked on every call, even when the query is unchanged and no new search
        // starts.
        trackSearchEvent(query = query, page = page)
        _viewState.update { it.copy(searchQuery = query) }
    }

    private fun searchItems(query: String?) {
        // Cancelling first means that, if "ab" follows "a", only the "ab" results reach the state.
        _searchJob?.cancel()
        _searchJob = coroutineScope.safeLaunch(errorReporter) {
            _viewState.update { it.copy(searchQuery = query) }

            // A null query or account id is sent as an empty string. A non-success response
            // becomes null, which leaves filteredResultIds empty.
            val result = otcRepository.searchOTCItemsV2(
                query = query ?: "",
                accountId = userProvider.getAccountId() ?: "",
                source = source
            ).let { it as? DataResponse.Success }?.data

            _viewState.update { state ->
                val hasNewItems = result?.any { it.id !in state.allItems } ?: false

                val newState = state.copy(
                    searchQuery = query ?: "",
                    filteredResultIds = result?.map { it.id } ?: emptyList()
                )

                // Add new items to the map if there are any
                if (hasNewItems && result != null) {
                    // A fresh cart snapshot is taken only when some result id is missing from
                    // allItems.
                    val cartItems = cart.cartItems.replayCache.lastOrNull()
                    val newItems = result.associate { item ->
                        item.id to OTCItemWithQuantity(
                            item = item,
                            quantity = cartItems?.otcItems?.get(item) ?: 0
                        )
                    }
                    // Entries already in allItems win on equal ids. For example, if allItems holds
                    // a with quantity 2 and the results are a and b, a keeps 2 and only b is added
                    // from the search.
                    newState.copy(allItems = newItems + state.allItems)
                } else {
                    newState
                }
            }
        }
    }

    override fun contactUsClicked() {
        // The chat event is sent inside the delegate's scope, so sending it does not block the
        // click handler.
        coroutineScope.safeLaunch(errorReporter) {
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }

    private fun trackSearchEvent(query: String, page: EssentialsAnalyticsPage) {
        analyticsTracker.trackEvent(
            analyticsEvent = OTCSearchEvent(term = query, page = page)
        )
    }

    override fun trackCategoryVisible(category: String, page: EssentialsAnalyticsPage) {
        analyticsTracker.trackEvent(
            analyticsEvent = ViewEssentialsCategoryEvent(
                categoryName = category,
                page = page
            )
        )
    }

    override fun trackItemVisible(item: OTCItemWithQuantity, category: String?, page: EssentialsAnalyticsPage) {
        // One snapshot of the state is read, so the category and the position come from the same
        // state.
        val currentState = _viewState.value

        // If no category is given, it is looked up from the item id; if none is found, the event
        // gets an empty category name.
        val essentialsCategory = category ?: currentState.getCategoryForItemId(item.id)
        val position = currentState.calculateItemPositionForAnalytics(
            itemId = item.id,
            category = essentialsCategory
        )
        analyticsTracker.trackEvent(
            analyticsEvent = ViewEssentialsItemEvent(
                item = item.item,
                page = page,
                position = position,
                categoryName = essentialsCategory ?: ""
            )
        )
    }

    /**
     * Only the category name is reported, with no page or position.
     */
    override fun trackCategoryScrolled(category: String) {
        analyticsTracker.trackEvent(
            analyticsEvent = ScrollUpsellHorizontallyEvent(
                category = category
            )
        )
    }
}
