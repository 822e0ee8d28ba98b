/*
 * Drives the checkout screen where the user picks a delivery address for a cart. Everything the
 * screen shows comes from one MutableStateFlow of AddressSelectionViewState, and each update
 * copies the current value with a few fields changed. One-off outputs go through two channels:
 * navigation for screen changes, and checkoutCart for the cart returned once a delivery address
 * has been set on it. The address list loads in init and reloads after a successful delete.
 * Choosing an address, or coming back from creating or editing one, first asks the cart repository
 * to set it, and only a success makes it the selected address.
 */
package com.rennolin.capsule.ui.checkout.deliveryaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionFragmentToCreateOrEditAddressFragment
import com.rennolin.capsule.ui.address.AddressSelectionSource
import com.rennolin.capsule.ui.address.AddressSelectionViewState
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.DeleteDeliveryAddressAnalyticsEvent
import com.module.api.data.AddressRepository
import com.module.api.data.CartRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.DeliveryAddress
import com.module.core.models.SetCartDeliveryAddressRequest
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeliveryAddressSelectionViewModel(
    private val addressRepository: AddressRepository,
    private val userProvider: UserProvider,
    internal val navigationArgs: AddressNavigationArgs,
    internal val eventBus: EventBus,
    internal val cartRepository: CartRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
): ViewModel() {

    /**
     * Channel() with no arguments is a rendezvous channel, so send suspends until the UI receives;
     * that is why every send here runs inside a launched coroutine.
     */
    val navigation = Channel<NavDirections>()
    /**
     * Carries the cart returned by a successful setDeliveryAddress call, sent after
     * selectedAddress has already been updated to the chosen address.
     */
    val checkoutCart = Channel<CheckoutCart>()

    /**
     * Error panel template shared by load and delete failures; each failure copies it and fills in
     * title, apiPath and errorCode. The right button posts a chat-with-us event on the event bus,
     * and the left button reloads the address list.
     */
    private val errorViewDisplayModel = ErrorDisplayModel.withDefaults(
        rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                requestDeliveryAddresses()
            }
        }
    )

    /**
     * The screen opens with the progress bar shown and content hidden. selectedAddress is seeded
     * from the address passed in the navigation args, which may be null.
     */
    private val initialViewState = AddressSelectionViewState(
        showProgressBar = true,
        showContent = false,
        errorDisplayModel = null,
        selectedAddress = navigationArgs.deliveryAddress
    )

    internal val _state = MutableStateFlow(initialViewState)
    /**
     * The same flow typed as read-only StateFlow, so observers of state cannot write to it.
     */
    val state: StateFlow<AddressSelectionViewState> = _state

    /**
     * The first load starts as soon as the ViewModel is built, so the initial progress bar stays
     * until that fetch returns.
     */
    init {
        viewModelScope.safeLaunch(errorReporter) {
            requestDeliveryAddresses()
        }
    }

    /**
     * Shows progress, then replaces the state with the result of the fetch. On success it sets
     * addresses, shows content and clears any error, leaving selectedAddress untouched. On error
     * it hides content and shows the panel titled from the response message with
     * err_loading_delivery_adresses. A missing account id is sent as "".
     */
    internal suspend fun requestDeliveryAddresses() {
        _state.value = _state.value.copy(showProgressBar = true)

        // Each branch copies _state.value read after the fetch returns, so fields changed by other
        // coroutines while the fetch was suspended are kept.
        _state.value = when (val response =
            addressRepository.fetchDeliveryAddresses(userProvider.getAccountId() ?: "")) {
            is DataResponse.Success -> {
                _state.value.copy(
                    showProgressBar = false,
                    showContent = true,
                    addresses = response.data,
                    errorDisplayModel = null,
                )
            }
            is DataResponse.Error -> {
                _state.value.copy(
                    showProgressBar = false,
                    showContent = false,
                    errorDisplayModel = errorViewDisplayModel.copy(
                        title = response.errorMessage.toUIText(R.string.err_loading_delivery_adresses),
                        showError = true,
                        apiPath = response.path,
                        errorCode = response.errorCode
                    )
                )
            }
        }
    }

     /**
      * The analytics event is tracked at once with the SWIPE_CHECKOUT source, before the request
      * is made. On success the list is reloaded, and that reload hides the progress bar. On
      * failure the error panel is shown, and its left button reloads the list rather than
      * repeating the delete.
      */
     fun deleteAddressClicked(address: DeliveryAddress) {
        analyticsTracker.trackEvent(
            DeleteDeliveryAddressAnalyticsEvent(
                DeleteDeliveryAddressAnalyticsEvent.Source.SWIPE_CHECKOUT
            )
        )

        viewModelScope.safeLaunch(errorReporter) {
            _state.value = _state.value.copy(showProgressBar = true)
            when (val response = addressRepository.deleteDeliveryAddress(
                accountId = userProvider.getAccountId() ?: "", deliveryAddress = address
            )) {
                is DataResponse.Success -> {
                    requestDeliveryAddresses()
                }
                is DataResponse.Error -> {
                    _state.value = _state.value.copy(
                        showProgressBar = false,
                        showContent = false,
                        errorDisplayModel = errorViewDisplayModel.copy(
                            title = response.errorMessage.toUIText(R.string.err_deleting_address),
                            showError = true,
                            apiPath = response.path,
                            errorCode = response.errorCode
                        )
                    )
                }
            }
        }
    }

    /**
     * Public entry to the same load that init runs, launched in its own coroutine so the caller
     * does not suspend.
     */
    fun refreshAddressList() {
        viewModelScope.safeLaunch(errorReporter) {
            requestDeliveryAddresses()
        }
    }

     /**
      * Reuses the incoming navigation args with source forced to CHECKOUT and the tapped address
      * as the one to edit. When nothing is selected, the id comparison is against null.
      */
     fun editAddressClicked(address: DeliveryAddress) {
        viewModelScope.safeLaunch(errorReporter) {
            // canDelete is true only when the edited address is not the one currently
            // selected.
            navigation.send(
                AddressSelectionFragmentToCreateOrEditAddressFragment(
                    navigationArgs.copy(
                        source = AddressSelectionSource.CHECKOUT,
                        deliveryAddress = address,
                        canDelete = address.id != _state.value.selectedAddress?.id
                    )

                )
            )
        }
    }

     /**
      * Same destination as editing, but with deliveryAddress null; canDelete keeps whatever value
      * arrived in navigationArgs.
      */
     fun onNewAddressClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                AddressSelectionFragmentToCreateOrEditAddressFragment(
                    navigationArgs.copy(
                        source = AddressSelectionSource.CHECKOUT,
                        deliveryAddress = null
                    )
                )
            )
        }
    }

     fun onAddressClicked(address: DeliveryAddress) {
        // The selection changes only once the cart accepts the address.
        setDeliveryAddress(address)
    }

    /**
     * Missing cartUUID or cartId are sent as "". Because checkoutCart.send suspends until the UI
     * receives, on success the progress bar is hidden only after the cart has been collected.
     */
    private fun setDeliveryAddress(address: DeliveryAddress) {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(enabled = true)
            val request = SetCartDeliveryAddressRequest(
                cartUUID = navigationArgs.cartUUID ?: "",
                deliveryAddressId = address.id
            )
            // On success the address becomes selected and the updated cart goes out on
            // checkoutCart; on error nothing is shown. The progress bar is hidden in both cases.
            if (cartRepository.setDeliveryAddress(navigationArgs.cartId ?: "", request)
                    .also { response ->
                        if (response is DataResponse.Success) {
                            _state.value = _state.value.copy(selectedAddress = address)
                            checkoutCart.send(response.data)
                        }
                    } is DataResponse.Error
            ) {
                // TODO show error toast
            }

            showProgressBar(enabled = false)
        }
    }

 /**
  * Moves on to delivery window selection with the cart id and the selected address id. Either one
  * is sent as "" when absent, for example when no address was ever selected.
  */
 fun onContinueClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                DeliveryAddressSelectionFragmentDirections
                    .actionDeliveryAddressSelectionFragmentToDeliveryWindowSelectionFragment(
                        cartId = navigationArgs.cartId ?: "",
                        deliveryAddressId = _state.value.selectedAddress?.id ?: ""
                    )
            )
        }
    }

    private fun showProgressBar(enabled: Boolean) {
        _state.value = _state.value.copy(showProgressBar = enabled)
    }

    /**
     * Handles an address coming back from the create or edit screen. It reloads the list and sets
     * the address on the cart at the same time, then applies the cart result the same way
     * setDeliveryAddress does.
     */
    fun onAddressResult(address: DeliveryAddress) {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)

            val request = SetCartDeliveryAddressRequest(
                cartUUID = navigationArgs.cartUUID ?: "",
                deliveryAddressId = address.id
            )
            // The reload is started but never awaited. Its progress and list updates can land
            // before or after the cart result below, and each update copies whatever state is
            // current at that moment.
            viewModelScope.async {
                requestDeliveryAddresses()
            }
            // The cart update runs as its own child of viewModelScope rather than of this
            // coroutine, and its response decides the selection.
            val deferred = viewModelScope.async {
                cartRepository.setDeliveryAddress(navigationArgs.cartId ?: "", request)
            }

            // Only the cart update is awaited; the new address becomes selected only if the cart
            // accepted it, as in onAddressClicked.
            val response = deferred.await()
            if (response is DataResponse.Success) {
                _state.value = _state.value.copy(
                    selectedAddress = address,
                )
                checkoutCart.send(response.data)
            } else if (response is DataResponse.Error) {
                // TODO show error toast
            }
            // Reached after both branches, but only after checkoutCart.send has been received when
            // the update succeeded.
            showProgressBar(false)
        }
    }
}
