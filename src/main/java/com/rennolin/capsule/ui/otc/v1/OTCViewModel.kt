/*
 * Runs the essentials screen: it loads categories from the repository into one view state, keeps
 * each item's cart status in step with the cart, and reports searches and category taps to
 * analytics. All screen data flows through _viewState. A fetch replaces the categories and the
 * item map, while the cart listener and quantity edits rewrite entries in that map. The init block
 * starts the fetch, the cart listener and the search tracker in that order, and each coroutine
 * runs in viewModelScope.
 */
package com.rennolin.capsule.ui.otc.v1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.updateWithCartItems
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.CheckoutAnalyticsPage
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.analytic.analytics.OTCSearchEvent
import com.module.analytic.analytics.ViewEssentialsCategoryEvent
import com.module.api.data.Cart
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.OTCCategory
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class OTCViewModel(
    private val userProvider: UserProvider,
    private val otcRepository: OTCRepository,
    private val cart: Cart,
    private val analyticsTracker: AnalyticsTracker,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter
) : ViewModel() {
  /**
   * Shared error template: retry fetches again and the other button opens chat. Each failure
   * copies it with the failing path and error code.
   */
  private val defaultErrorDisplayModel =
      ErrorDisplayModel(
          null,
          rightCtaLabel = UIText.ResourceText(stringRes = R.string.contact_us_button),
          rightCtaLabelClickListener = { contactUsClicked() },
          body = UIText.ResourceText(stringRes = R.string.err_loading_essentials),
          leftCtaLabel = UIText.ResourceText(R.string.retry),
          leftCtaLabelClickListener = { fetchOTCItems() },
          showError = true)

  private val _viewState = MutableStateFlow(OTCViewState())
  val viewState: StateFlow<OTCViewState> = _viewState

  // Tracks search queries once the filter text has settled
  private val searchAnalyticsTracker: Job

  init {
    fetchOTCItems()
    listenToCartChanges()
    // distinctUntilChanged matters because cart or progress updates re-emit the same filterText.
    // Without it, a settled query like "aspirin" would be reported again a second after each such
    // update. Empty text, such as after a category tap, is never reported.
    searchAnalyticsTracker =
        _viewState
            .map { it.filterText }
            .distinctUntilChanged()
            .debounce(SEARCH_ANALYTICS_EVENT_DEBOUNCE_MILLIS)
            .onEach { queryText ->
              if (queryText.isNotEmpty()) {
                analyticsTracker.trackEvent(
                    OTCSearchEvent(
                        queryText, page = EssentialsAnalyticsPage.EssentialsMain))
              }
            }
            .launchIn(viewModelScope)
  }

  private fun listenToCartChanges() {
    // Every cart emission rewrites the item map, so an item's cart state follows changes made from
    // any screen.
    cart
        .cartItems
        .onEach { cartItems ->
          _viewState.update { state ->
            state.copy(
                allOtcItemsMap =
                    state.allOtcItemsMap.updateWithCartItems(cartItems))
          }
        }
        .launchIn(viewModelScope)
  }

  private fun fetchOTCItems() {
    // Clearing errorState hides the previous error while a retry is loading.
    _viewState.value = _viewState.value.copy(displayProgressBar = true, errorState = null)
    viewModelScope.safeLaunch(errorReporter) {
      // A missing account id is sent as an empty string rather than skipping the request.
      when (val response = otcRepository.fetchOTCCategories(userProvider.getAccountId().orEmpty())) {
        is DataResponse.Success -> handleOTCResponse(response.data)
        is DataResponse.Error -> handleOTCError(response)
      }
    }
  }

  private fun handleOTCError(response: DataResponse.Error) {
    _viewState.value =
        _viewState.value.copy(
            displayProgressBar = false,
            errorState =
                defaultErrorDisplayModel.copy(
                    apiPath = response.path, errorCode = response.errorCode))
  }

  private fun handleOTCResponse(data: List<OTCCategory>) {
    // Reads the latest cart contents without suspending; lastOrNull yields null when nothing has
    // been cached yet, and the models are built with that null.
    val cartItems = cart.cartItems.replayCache.lastOrNull()
    val allItems = data.flatMap { it.items }
    // Keyed by item id, so an item listed in two categories keeps only the model built from its
    // last occurrence.
    val allOtcItemsMap =
        allItems.associate { it.id to OTCItemDisplayModel.fromOTCItem(it, cartItems) }

    _viewState.value =
        _viewState.value.copy(
            displayProgressBar = false,
            categories = data,
            errorState = null,
            allOtcItemsMap = allOtcItemsMap)
  }

  fun onCategoryClicked(otcCategory: OTCCategory) {
    analyticsTracker.trackEvent(
        ViewEssentialsCategoryEvent(
            categoryName = otcCategory.name,
            page = EssentialsAnalyticsPage.EssentialsMain))
    // clear the search bar when a category is clicked
    _viewState.update { it.copy(filterText = "") }
  }

  fun onAddToBagClicked(item: OTCItemDisplayModel) {
    cart.addOrRemoveOTCItem(
        item.otcItem,
        item.quantity,
        analyticsData =
            CartInteractionAnalyticsAdditionalData(
                CheckoutAnalyticsPage.ESSENTIALS_MAIN, null))
  }

  fun updateOTCQuantity(item: OTCItemDisplayModel) {
    // In-cart items change quantity through the cart, whose emission then refreshes the map. Other
    // items only store the chosen quantity in the view state.
    if (item.inCart) {
      cart.updateOTCQuantity(
          item.otcItem,
          item.quantity,
          CartInteractionAnalyticsAdditionalData(CheckoutAnalyticsPage.ESSENTIALS_MAIN, null))
    } else {
      _viewState.update { state ->
        state.copy(
            allOtcItemsMap =
                state.allOtcItemsMap.toMutableMap().apply {
                  // Replaces the entry with the same id, so the edited quantity shows in the state
                  // before the item is added.
                  put(item.id, item)
                })
      }
    }
  }

  fun search(query: String) {
    // Updating filterText also drives the debounced search tracking set up in init.
    _viewState.update { it.copy(filterText = query) }
  }

  fun contactUsClicked() {
    viewModelScope.safeLaunch(errorReporter) { eventBus.send(ChatWithUsCapsuleEvent()) }
  }

  companion object {
    /**
     * Search text must stay unchanged for this long before it is reported.
     */
    private const val SEARCH_ANALYTICS_EVENT_DEBOUNCE_MILLIS = 1000L
  }
}
