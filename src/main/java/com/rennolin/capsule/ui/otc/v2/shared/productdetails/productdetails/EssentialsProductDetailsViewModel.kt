/*
 * Backs the product details screen for one item by seeding a view state from the cart's latest
 * replayed snapshot and then following cart emissions in the view model scope, so that the item's
 * cart quantity and the cart total stay current. User actions either change a local quantity, add
 * or remove the item through the cart, or send gallery directions through a channel that the
 * screen must consume. Each cart change and analytics event is tagged with a page chosen from the
 * navigation source and a position taken from the navigation arguments.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.EssentialsAnalyticsPage
import com.module.analytic.analytics.OTCItemPosition
import com.module.analytic.analytics.ViewEssentialsImageEvent
import com.module.analytic.analytics.ViewEssentialsItemEvent
import com.module.api.data.Cart
import com.module.api.data.OTCItemsSource
import com.module.api.data.report.ErrorReporter
import com.module.core.models.otc.OTCItemWithQuantity

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class EssentialsProductDetailsViewModel(
    private val errorReporter: ErrorReporter,
    private val item: OTCItemWithQuantity,
    private val cart: Cart,
    private val navArgs: EssentialsProductDetailsFragmentArgs,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow, and the screen reads the same flow through the
     * read-only viewState.
     */
    private val _viewState: MutableStateFlow<EssentialsProductDetailsViewState>
    val viewState: StateFlow<EssentialsProductDetailsViewState>

    /**
     * A default Channel has no buffer, so send suspends until the screen receives, and each
     * direction is delivered once rather than replayed.
     */
    val navigationChannel = Channel<NavDirections>()


    init {
        // The local quantity starts from the cart's quantity (zero if absent), kept within the item's allowed range.
        val otcCart = cart.cartItems.replayCache.lastOrNull()
        // The replay cache is empty before the cart's first emission, and an absent snapshot or
        // item both count as zero.
        val numItemsInCart = otcCart?.otcItems?.get(item.item) ?: 0
        // For example, with 0 in the cart, minQuantity 0 and maxQuantity 5, the floor becomes 1
        // and 1 is shown; with 8 in the cart, it is capped to 5.
        val numToShow = numItemsInCart.coerceIn(minimumValue = item.minQuantity.coerceAtLeast(1), maximumValue = item.maxQuantity)

        _viewState = MutableStateFlow(EssentialsProductDetailsViewState(item, numToShow, otcCart?.totalItemQuantity ?: 0))
        viewState = _viewState

        trackViewScreen()
        // This must follow the assignment of _viewState because every emission updates it, and
        // collection lasts until the view model is cleared.
        listenToCartChanges()
    }

    private fun listenToCartChanges() {
        cart.cartItems.onEach { cartItem ->
            _viewState.update {
                // Only the cart quantity and total are refreshed, and localQty keeps the user's
                // choice; an item missing from the emitted cart reads as zero, which makes inCart
                // false.
                it.copy(
                    item = item.copy(quantity = cartItem.otcItems[item.item] ?: 0),
                    cartItemCount = cartItem.totalItemQuantity
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onImageClicked(focusedImageIndex: Int) {
        // Nothing is tracked or sent when the item has no image list or an empty one.
        val imageUrls = item.imageURLs ?: return
        if (imageUrls.isNotEmpty()) {
            // The work runs in a coroutine because sending on the channel suspends, and the image
            // event is tracked before the directions are sent.
            viewModelScope.safeLaunch(errorReporter) {
                trackViewEssentialsImage()
                val action = EssentialsProductDetailsFragmentDirections.actionShopProductDetailsFragmentToShopImageGalleryFragment(
                    images = imageUrls.toTypedArray(),
                    itemName = item.name,
                    initialImageIndex = focusedImageIndex
                )
                navigationChannel.send(action)
            }
        }
    }

    fun onLocalQuantityChanged(quantity: Int) {
        // Once the item is in the cart, each quantity change goes to the cart immediately;
        // otherwise it stays local until onAddItemToCart.
        if(_viewState.value.inCart) {
            cart.addOTCItem(
                item = item.item,
                quantity = quantity,
                analyticsData = CartInteractionAnalyticsAdditionalData(
                    page = getAnalyticsPage().toCheckoutAnalyticsPage(),
                    position = getOtcItemPosition(),
                )
            )
        }

        _viewState.update { it.copy(localQty = quantity) }
    }

    fun onAddItemToCart() {
        // The quantity comes from the current state, so it is the last value given to
        // onLocalQuantityChanged or the starting value.
        cart.addOTCItem(
            item = item.item,
            quantity = viewState.value.localQty,
            analyticsData = CartInteractionAnalyticsAdditionalData(
                page = getAnalyticsPage().toCheckoutAnalyticsPage(),
                position = getOtcItemPosition(),
            )
        )
    }

    fun onRemoveItemFromCart() {
        cart.removeOTCItem(
            item = item.item,
            analyticsData = CartInteractionAnalyticsAdditionalData(
                page = getAnalyticsPage().toCheckoutAnalyticsPage(),
                position = getOtcItemPosition(),
            )
        )
        // The local quantity resets to the same floor used at start; inCart only turns false when
        // the cart emits the removal.
        _viewState.update { s -> s.copy(localQty = item.minQuantity.coerceAtLeast(1), didRemoveItem = true) }
    }

    private fun trackViewScreen() {
        analyticsTracker.trackEvent(
            ViewEssentialsItemEvent(
                item = item.item,
                page = getAnalyticsPage(),
                position = getOtcItemPosition(),
                categoryName = navArgs.position.categoryName,
            )
        )
    }

    private fun trackViewEssentialsImage() {
        analyticsTracker.trackEvent(
            ViewEssentialsImageEvent(
                item = item.item,
                page = getAnalyticsPage(),
            )
        )
    }

    private fun getOtcItemPosition(): OTCItemPosition = navArgs.position.toAnalyticsObject()

    private fun getAnalyticsPage(): EssentialsAnalyticsPage {
        return when (navArgs.source) {
            // A missing source is treated like the essentials source.
            null, OTCItemsSource.ESSENTIALS -> EssentialsAnalyticsPage.EssentialsProductDetails
            OTCItemsSource.UPSELL -> EssentialsAnalyticsPage.UpsellProductDetails
        }
    }
}
