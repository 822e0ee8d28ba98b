/*
 * Runs the checkout screen by keeping one CheckoutViewState in a StateFlow, and every handler
 * replaces that state with a copied, changed instance. Handlers that change the cart call
 * CartRepository inside viewModelScope, turn the progress bar on around the call, and on success
 * store the returned CheckoutCart in the state. Failures and screen changes are not kept in the
 * state; they are sent as one-off messages on two channels, which the UI reads through
 * getAlertMessageChannel and getNavigationChannel. Checkout analytics are started in init and
 * recorded as the handlers run. placeOrderButtonClicked only submits an order once validateInput
 * finds nothing missing.
 */
package com.rennolin.capsule.ui.checkout

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.CheckoutCompletedEventManager
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PhotoUploadedEvent
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.analytic.analytics.ManagePaymentsSource
import com.module.analytic.analytics.PhotoIDUploadSource
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.api.data.AccountRepository
import com.module.api.data.Cart
import com.module.api.data.CartRepository
import com.module.api.data.Preferences
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.CreditCard
import com.module.core.models.DeliveryWindow
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.PlaceOrderRequest
import com.module.core.models.SetCartDeliveryMethodRequest
import com.module.core.models.SetCartPaymentMethodRequest
import com.module.core.models.SetCartTipAmountRequest
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CheckoutViewModel(
    private val cartRepository: CartRepository,
    private val resources: Resources,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker,
    private val checkoutCompletedEventManager: CheckoutCompletedEventManager,
    private val eventBus: EventBus,
    private val accountRepository: AccountRepository,
    private val userProvider: UserProvider,
    private val errorReporter: ErrorReporter,
    val preferences: Preferences,
    private val cart: Cart,
    checkoutCartArgs: CheckoutCartArgs,
    initialPhotoIDVerificationStatus: PhotoIDVerificationStatus,
    requestAllergyInformation: Boolean,
    showTermsOfService: Boolean,
    shouldNotRequireSignature: Boolean
) : ViewModel() {
    /**
     * Built once from the constructor arguments. It is declared before _viewState and the init
     * block because Kotlin runs property initializers and init blocks in declaration order, so the
     * flow is seeded before anything reads it.
     */
    private val initialViewState: CheckoutViewState = initialViewState(
        checkoutCartArgs,
        initialPhotoIDVerificationStatus,
        requestAllergyInformation,
        showTermsOfService,
        shouldNotRequireSignature
    )

    /**
     * The single source of truth for the screen. Handlers update it by copying the current value,
     * so any field a handler does not name keeps its previous value.
     */
    private val _viewState = MutableStateFlow(initialViewState)
    /**
     * Read-only view for the UI. StateFlow skips an emission when the new value equals the current
     * one, so re-setting identical state does not redraw.
     */
    val viewState: StateFlow<CheckoutViewState> = _viewState

    /**
     * Created with default capacity, which in kotlinx.coroutines is a rendezvous channel. Each
     * send suspends until a collector receives that message, so the launching coroutine waits for
     * the UI.
     */
    private val alertMessageChannel = Channel<String>()
    /**
     * Also a rendezvous channel. Each NavDirections is delivered once to one receiver, unlike the
     * state flow, which replays its latest value.
     */
    private val navigationChannel = Channel<NavDirections>()

    init {
        // The tracker is given the starting cart and items before any other tracker call the
        // handlers make.
        checkoutAnalyticsTracker.initialize(
            cartItems = checkoutCartArgs.cartItems,
            checkoutCart = checkoutCartArgs.checkoutCart
        )

        // Runs after _viewState exists, because the PhotoUploadedEvent handler writes to it.
        subscribeToEventBus()
    }

    private fun initialViewState(
        checkoutCartArgs: CheckoutCartArgs,
        initialPhotoIDVerificationStatus: PhotoIDVerificationStatus,
        requestAllergyInformation: Boolean,
        showTermsOfService: Boolean,
        shouldNotRequireSignature: Boolean
    ): CheckoutViewState {
        val checkoutCart: CheckoutCart = checkoutCartArgs.checkoutCart

        // A fresh checkout always starts with its info shown and with no loading or error flags;
        // everything else comes from the arguments.
        return CheckoutViewState(
            showProgressBar = false,
            showCheckoutInfo = true,
            showErrorMessage = false,
            checkoutCart = checkoutCart,
            photoIDVerificationStatus = initialPhotoIDVerificationStatus,
            shouldNotRequireSignature = shouldNotRequireSignature,
            requestAllergyInformation = requestAllergyInformation,
            showTermsOfService = showTermsOfService
        )
    }

    /**
     * Keeps the tracker and the screen on the same cart. onTipUpdated reuses this after a
     * successful tip change.
     */
    fun cartUpdated(checkoutCart: CheckoutCart) {
        checkoutAnalyticsTracker.updateCart(checkoutCart)
        _viewState.value = _viewState.value.copy(checkoutCart = checkoutCart)
    }

    fun deliveryWindowSelected(deliveryWindow: DeliveryWindow) {
        // cartUUID and cartId are read from the state when the request is built. They are not
        // captured at the time of the click.
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)

            val setCartDeliveryMethodRequest =
                SetCartDeliveryMethodRequest.fromCourier(
                    cartUUID = viewState.value.cartUUID,
                    deliveryWindowId = deliveryWindow.id
                )

            when (val result = cartRepository.setDeliveryMethod(
                cartId = viewState.value.cartId,
                request = setCartDeliveryMethodRequest
            )) {
                is DataResponse.Success -> {
                    // Selecting a window clears any missing-window error that validateInput set
                    // and stops the scroll request.
                    _viewState.value = _viewState.value.copy(
                        checkoutCart = result.data,
                        showMissingDeliveryWindowError = false,
                        scrollToMissingField = false
                    )
                }
                is DataResponse.Error -> alertMessageChannel.send(
                    result.errorMessage
                        ?: resources.getString(R.string.err_save_cart_delivery_window)
                )
            }
            // Reached on both success and error, so the progress bar set at the start is always
            // turned off.
            showProgressBar(false)
        }
    }

    fun creditCardSelected(creditCard: CreditCard) {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)

            val setCartPaymentMethodRequest =
                SetCartPaymentMethodRequest(
                    cartUUID = viewState.value.cartUUID,
                    paymentMethodId = creditCard.id
                )
            when (val result = cartRepository.setPaymentMethod(
                cartId = viewState.value.cartId,
                request = setCartPaymentMethodRequest
            )) {
                is DataResponse.Success -> {
                    // This mirrors deliveryWindowSelected. It clears only the payment error, so
                    // other missing-field errors stay visible.
                    _viewState.value =
                        _viewState.value.copy(
                            checkoutCart = result.data,
                            showMissingPaymentError = false,
                            scrollToMissingField = false
                        )
                }
                is DataResponse.Error -> alertMessageChannel.send(
                    result.errorMessage
                        ?: resources.getString(R.string.err_save_cart_credit_card)
                )
            }
            showProgressBar(false)
        }
    }

    fun orderSummaryClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Sends the current cart as a navigation argument, so the destination gets a snapshot
            // of the cart at the time of sending.
            navigationChannel.send(CheckoutFragmentDirections.navigateToInBag(viewState.value.checkoutCart))
        }
    }

    fun addressInformationClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            checkoutAnalyticsTracker.trackViewedDeliveryAddresses()
            // The address may be null when none is selected yet. It is passed through as is.
            navigationChannel.send(
                CheckoutFragmentToAddressSelection(
                    address = viewState.value.checkoutCart.deliveryAddress,
                    cartUUID = viewState.value.cartUUID,
                    cartId = viewState.value.cartId
                )
            )
        }
    }

    fun deliveryRequirementChecked(isChecked: Boolean) {
        // Unticking the box also clears the error. The error only shows again on the next
        // placeOrderButtonClicked.
        _viewState.value = _viewState.value.copy(
            hasAcknowledgedDeliveryRequirement = isChecked,
            showMissingDeliveryConfirmationError = false,
            scrollToMissingField = false
        )
    }

    fun deliveryWindowClicked() {
        // Both values are captured before the launch, so the navigation uses the cart as it was at
        // the click.
        val cartId = viewState.value.cartId
        // Without a delivery address, an empty string is passed as the id.
        val cartAddressId = viewState.value.checkoutCart.deliveryAddress?.id ?: ""
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                CheckoutFragmentDirections.navigateToDeliveryWindowSelection(
                    cartId = cartId,
                    deliveryAddressId = cartAddressId
                )
            )
        }
    }

    fun paymentInfoClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            checkoutAnalyticsTracker.trackViewedPaymentSelection(ManagePaymentsSource.CHECKOUT)
            // selectedCreditCard is passed so the selection screen can open with the current card.
            val action = CheckoutFragmentDirections.navigateToPaymentSelection(
                creditCard = viewState.value.selectedCreditCard
            )
            navigationChannel.send(action)
        }
    }

    fun getNavigationChannel() = navigationChannel

    fun getAlertMessageChannel() = alertMessageChannel

    fun placeOrderButtonClicked() {
        // A failed validation has already written the error flags into the state. Returning here
        // sends no request and shows no progress bar.
        if (!validateInput()) {
            return
        }

        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)
            // The second argument is always null here.
            val placeOrderRequest = PlaceOrderRequest(viewState.value.cartId, null)
            // Both calls are made before the result is known, so they record an attempt and not an
            // outcome.
            checkoutAnalyticsTracker.trackSubmitOrder()
            checkoutAnalyticsTracker.trackFirstRxOrder()
            when (val result = cartRepository.placeOrder(placeOrderRequest)) {
                is DataResponse.Error -> run {
                    checkoutAnalyticsTracker.trackOrderFailed()
                    alertMessageChannel.send(
                        result.errorMessage ?: resources.getString(R.string.err_checkout_failed)
                    )
                }
                is DataResponse.Success -> run {
                    // The order id and the full order returned by the repository both go into the
                    // directions.
                    val combinedAction = CheckoutFragmentDirections.checkoutToOrderDetail(
                        orderId = result.data.id,
                        orderDetail = result.data,
                        source = ViewedOrderTrackingSource.ORGANIC_NAVIGATION
                    )

                    // Terms are only recorded as accepted when the terms were shown on this
                    // checkout. This call finishes before the navigation is sent.
                    if (_viewState.value.showTermsOfService) {
                        accountRepository.agreeToTerms(userProvider.getAccountId() ?: "", true)
                    }

                    // Because the channel is a rendezvous, the next two lines only run after the
                    // UI has received this navigation.
                    navigationChannel.send(combinedAction)
                    checkoutAnalyticsTracker.trackOrderSuccessful(result.data.id)
                    checkoutCompletedEventManager.onCheckoutCompleted(result.data)
                }
            }

            // Runs after either branch. On success, it runs after the checkout-completed
            // notification.
            showProgressBar(false)
        }
    }

    private fun showProgressBar(shouldShow: Boolean) {
        _viewState.value = _viewState.value.copy(showProgressBar = shouldShow)
    }

    fun viewCreated() {
        checkoutAnalyticsTracker.trackBeginCheckout()
    }

    fun viewResumed() {
        checkoutAnalyticsTracker.trackViewedCheckout()
    }

    /**
     * Checks run against the current state. When anything is missing, every error flag is
     * rewritten, so a flag that is now satisfied is reset to false.
     */
    private fun validateInput(): Boolean {
        fun hasMissingAddress(state: CheckoutViewState): Boolean = !state.hasSelectedDeliveryAddress
        fun hasMissingDeliveryWindow(state: CheckoutViewState): Boolean =
            !state.hasSelectedDeliveryWindow
        fun hasMissingPaymentMethod(state: CheckoutViewState): Boolean =
            !state.hasSelectedPaymentMethod
        fun hasMissingDeliveryRequirementChecker(state: CheckoutViewState): Boolean =
            !state.hasAcknowledgedDeliveryRequirement
        fun hasMissingPhotoId(state: CheckoutViewState) = !state.hasVerifiedOrUploadedPhotoId
        fun hasMissingMedicalHistory(state: CheckoutViewState) = !state.hasUpdatedMedicalHistory

        val addressError = hasMissingAddress(_viewState.value)
        val deliveryWindowError =
            hasMissingAddress(_viewState.value).not() && hasMissingDeliveryWindow(_viewState.value)
        // Payment only counts as missing when isPaymentRequired is set, that is when the subtotal
        // is above zero.
        val paymentMethodError =
            hasMissingPaymentMethod(_viewState.value) && _viewState.value.isPaymentRequired
        val deliveryRequirementError = hasMissingDeliveryRequirementChecker(_viewState.value)
        val photoIdError = hasMissingPhotoId(_viewState.value)
        // Missing medical history only counts when showMedicalHistory is true.
        val medicalHistoryError = hasMissingMedicalHistory(_viewState.value) && viewState.value.showMedicalHistory

        if (addressError || deliveryWindowError ||
            paymentMethodError || deliveryRequirementError || photoIdError || medicalHistoryError
        ) {
            // scrollToMissingField asks the UI to scroll to an error. Each field's own update
            // handler sets it back to false.
            _viewState.value = _viewState.value.copy(
                showMissingDeliveryAddressError = addressError,
                showMissingPaymentError = paymentMethodError,
                showMissingDeliveryWindowError = deliveryWindowError,
                showMissingDeliveryConfirmationError = deliveryRequirementError,
                showMissingIdVerificationError = photoIdError,
                showMissingMedicalHistoryError = medicalHistoryError,
                scrollToMissingField = true
            )
            return false
        }

        return true
    }

    fun idVerificationClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                CheckoutFragmentDirections.navigateToPhotoIdUpload(
                    source = PhotoIDUploadSource.CHECKOUT
                )
            )
        }
    }

    private fun subscribeToEventBus() {
        // Collection lasts as long as viewModelScope, so uploads that happen while the user is on
        // another screen still update the state when they come back.
        eventBus.events.filterIsInstance<PhotoUploadedEvent>()
            .onEach {
                // Any PhotoUploadedEvent marks the status as UPLOADED, which satisfies the photo
                // ID check in validateInput.
                _viewState.value = _viewState.value.copy(
                    photoIDVerificationStatus = PhotoIDVerificationStatus.UPLOADED,
                    showMissingIdVerificationError = false,
                    scrollToMissingField = false
                )
            }
            .launchIn(viewModelScope)
    }

    fun medicalHistoryClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(CheckoutFragmentDirections.actionCheckoutFragmentToMedicalHistory())
        }
    }

    fun medicalHistoryUpdated(hasUpdatedMedicalHistory: Boolean) {
        // The error is cleared whether the value passed is true or false.
        _viewState.value = _viewState.value.copy(
            hasUpdatedMedicalHistory = hasUpdatedMedicalHistory,
            showMissingMedicalHistoryError = false,
            scrollToMissingField = false
        )
    }

    fun onViewedDeliveryList() {
        checkoutAnalyticsTracker.trackViewedDeliveryAddresses()
    }

    fun onCartDetailsUpdated() {
        viewModelScope.safeLaunch(errorReporter) {
            // The progress flag is set directly, and each branch below turns it off in the same
            // copy that holds the result.
            _viewState.value = _viewState.value.copy(showProgressBar = true)

            when (
                val result = cartRepository.fetchCart(
                    cartId = viewState.value.cartId
                )
            ) {
                is DataResponse.Success -> {
                    // dismissDialog is set on every success, either true or false, so an earlier
                    // true value is replaced when the cart has items again.
                    _viewState.value = _viewState.value.run {
                        copy(
                            showProgressBar = false,
                            showErrorMessage = false,
                            checkoutCart = result.data,
                            dismissDialog = result.data.getNumItemsInCart() == 0
                        )
                    }
                    // A cart with zero items also clears the shared Cart, and dismissDialog is set
                    // to true in the state above.
                    if (result.data.getNumItemsInCart() == 0)
                        // This runs after the state has been updated.
                        cart.emptyCart()
                }

                else ->
                    _viewState.value = _viewState.value.copy(
                        showProgressBar = false,
                        showErrorMessage = true
                    )
            }
        }
    }

    fun showTipEditDialogModal() {
        // When the cart has no tip, the function returns before launching, and no dialog opens.
        val updatedTipAmount = _viewState.value.checkoutCart.tip?.toFloat() ?: return
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                CheckoutFragmentDirections.navigateToTipEditDialog(
                    updatedTipAmount
                )
            )
        }
    }

    fun onTipUpdated(
        updatedTipAmount: Float
    ) {
        viewModelScope.safeLaunch(errorReporter) {

            // toInt truncates toward zero, so 12.9f becomes "12" and any fraction is dropped
            // before sending.
            val tipAmountCentsString = updatedTipAmount.toInt().toString()

            showProgressBar(true)
            when (
                val response = cartRepository.setTipAmount(
                    cartId = viewState.value.cartId,
                    request = SetCartTipAmountRequest(
                        cartUUID = viewState.value.cartUUID,
                        tipAmount = tipAmountCentsString
                    )
                )
            ) {
                is DataResponse.Success -> {
                    // On success, the tracker and the state both get the returned cart through
                    // cartUpdated.
                    cartUpdated(response.data)
                }
                is DataResponse.Error -> {
                    alertMessageChannel.send(
                        response.errorMessage
                            ?: resources.getString(R.string.err_save_cart_delivery_window)
                    )
                }
            }
            showProgressBar(false)
            // A viewed-checkout event is recorded after every tip attempt, including failed ones,
            // once the progress bar is off.
            viewResumed()
        }
    }
}
