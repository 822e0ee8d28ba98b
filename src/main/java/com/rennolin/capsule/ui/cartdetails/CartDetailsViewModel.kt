/*
 * Holds the cart-details screen state in a StateFlow that starts from the given checkout cart and
 * replaces it after each server call. On creation it builds one error model, whose right button
 * sends a chat event and whose left button refetches the cart, and then records a cart-view
 * analytics event. Removing an item follows a fixed order: show progress, call the repository,
 * then on success update the local Cart and rebuild the state from the server's cart. On failure
 * it keeps the current contents and adds the error. Every coroutine runs through safeLaunch with
 * the error reporter.
 */
package com.rennolin.capsule.ui.cartdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.CartInteractionAnalyticsAdditionalData
import com.module.analytic.analytics.CheckoutAnalyticsPage
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.Cart
import com.module.api.data.CartRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.CartItems
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull

internal class CartDetailsViewModel(
    val checkoutCart: CheckoutCart,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val cartRepository: CartRepository,
    private val eventBus: EventBus,
    private val cart: Cart
) : ViewModel() {

    /**
     * Built once in init and never shown as is; handleError copies it with each failure's message,
     * path and code, so every error view keeps the same retry and chat buttons.
     */
    private val errorViewDisplayModel: ErrorDisplayModel

    private val _viewState: MutableStateFlow<CartDetailsViewState> = MutableStateFlow(checkoutCart.toCartDetailsViewState())
    val viewState: StateFlow<CartDetailsViewState> = _viewState

    init {
        errorViewDisplayModel = ErrorDisplayModel.withDefaults(
            rightClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    eventBus.send(ChatWithUsCapsuleEvent())
                }
            },
            leftClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    fetchCart()
                }
            }
        )
        trackViewedCart()
    }

    private fun trackViewedCart() {
        viewModelScope.safeLaunch(errorReporter) {
            // Initialization takes only the current snapshot of cart.cartItems through
            // firstOrNull. If the flow completes without emitting, it falls back to an empty
            // CartItems.
            if (checkoutAnalyticsTracker.isInitialized()) {
                checkoutAnalyticsTracker.trackViewedCart()
            } else {
                // The tracker needs the current cart contents before it can report the view
                checkoutAnalyticsTracker.initialize(
                    cartItems = cart.cartItems.firstOrNull() ?: CartItems(emptySet(), emptyMap()),
                    checkoutCart = checkoutCart
                )
                checkoutAnalyticsTracker.trackViewedCart()
            }
        }
    }

    fun removeOtcItemFromCart(displayModel: CartDetailsListItemDisplayModel) {
        removeItemFromCart(displayModel, CartItemType.Otc)
    }

    fun removePrescriptionItemFromCart(displayModel: CartDetailsListItemDisplayModel) {
        removeItemFromCart(displayModel, CartItemType.Prescription)
    }

    /**
     * displayModel.id names the item on the server, while localProductId names it in the local
     * Cart. cartItemType picks which local removal runs.
     */
    private fun removeItemFromCart(displayModel: CartDetailsListItemDisplayModel, cartItemType: CartItemType) {
        viewModelScope.safeLaunch(errorReporter) {
            // Both result branches reset showProgressBar to false, so the loading state always ends once
            // a response arrives.
            _viewState.value = _viewState.value.copy(showProgressBar = true)
            val result = cartRepository.removeItemFromCart(checkoutCart.id, itemId = displayModel.id)
            _viewState.value = when(result) {
                is DataResponse.Success -> {
                    // updateLocalCart launches its own coroutine and is not awaited, so the new
                    // view state can be set before the local Cart has dropped the item.
                    updateLocalCart(displayModel.localProductId, cartItemType)
                    cartUpdated(result.data)
                }
                is DataResponse.Error -> handleError(result)
            }
        }
    }

    /**
     * Called only after the server confirms the removal, so the local Cart is never changed when
     * the request fails.
     */
    private fun updateLocalCart(localProductId: String, cartItemType: CartItemType) {
        viewModelScope.safeLaunch(errorReporter) {
            when(cartItemType) {
                CartItemType.Otc -> {
                    // Only OTC removals pass analytics data, tagged with the cart-list page;
                    // prescription removals pass none.
                    cart.removeOtcItemById(
                        id = localProductId,
                        analyticsData = CartInteractionAnalyticsAdditionalData(
                            CheckoutAnalyticsPage.CART_LIST,
                            null
                        )
                    )
                }
                CartItemType.Prescription -> {
                    cart.removePrescriptionById(
                        id = localProductId
                    )
                }
            }
        }
    }

    /**
     * Reached from the error view's left button, so a retry replaces the whole state with the
     * server's current cart.
     */
    private fun fetchCart() {
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.value = _viewState.value.copy(showProgressBar = true)
            val result = cartRepository.fetchCart(checkoutCart.id)
            if (result is DataResponse.Success) {
                _viewState.value = cartUpdated(result.data)
            } else if(result is DataResponse.Error) {
                _viewState.value = handleError(result)
            }
        }
    }

    /**
     * The state is rebuilt from the server cart, which drops any earlier error. shouldDismissView is
     * true only when getNumItemsInCart() is 0.
     */
    private fun cartUpdated(checkoutCart: CheckoutCart): CartDetailsViewState =
        checkoutCart.toCartDetailsViewState().copy(
            showProgressBar = false,
            shouldDismissView = checkoutCart.getNumItemsInCart() == 0,
            errorDisplayModel = null
        )

    /**
     * Keeps the items already on screen and only adds the error and clears the progress flag. A
     * failed removal therefore leaves the list as it was before the request.
     */
    private fun handleError(error: DataResponse.Error): CartDetailsViewState {
        return _viewState.value.copy(
            errorDisplayModel = errorViewDisplayModel.copy(
                showError = true,
                body = error.errorMessage.toUIText(com.rennolin.capsule.R.string.err_removing_item_from_cart),
                apiPath = error.path,
                errorCode = error.errorCode,
            ),
            showProgressBar = false
        )
    }

    /**
     * Chooses which local Cart removal runs after a server-side delete succeeds.
     */
    enum class CartItemType {
        Otc, Prescription
    }
}
