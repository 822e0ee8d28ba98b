/*
 * Drives the checkout screen where the user picks a saved credit card to pay with. All screen
 * state lives in one MutableStateFlow, exposed read-only as viewState, and every action replaces
 * it with a copy, so any field a copy does not name carries over. The card list is fetched at
 * construction and again after a retry, a successful delete, or an added card, with the progress
 * bar raised before each repository call. Navigation targets go out through a channel the screen
 * must collect, and the error model's buttons either retry the fetch or post a chat event on the
 * event bus.
 */
package com.rennolin.capsule.ui.checkout.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionSource
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.analytic.analytics.ManagePaymentsSource
import com.module.api.data.PaymentRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.CreditCard
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CheckoutPaymentMethodSelectionViewModel(
    private val userProvider: UserProvider,
    private val paymentRepository: PaymentRepository,
    private val eventBus: EventBus,
    private val analyticsTracker: CheckoutAnalyticsTracker,
    private val errorReporter: ErrorReporter,
    selectedCard: CreditCard?
) : ViewModel() {

    /**
     * Channel() with no capacity is rendezvous, so each send suspends its launched coroutine until
     * a collector receives. The element type is nullable because nextClicked can send null.
     */
    val navigationChannel = Channel<NavDirections?>()
    /**
     * Starts with the progress bar shown, so the screen shows loading before the first fetch from
     * init returns. The constructor's selectedCard seeds the initial selection.
     */
    private val _viewState = MutableStateFlow(
        CheckoutPaymentMethodSelectionViewState(showProgressBar = true, selectedCard = selectedCard)
    )
    val viewState: StateFlow<CheckoutPaymentMethodSelectionViewState> = _viewState
    /**
     * Template for every error state. Each use overrides errorCode, apiPath and body but keeps
     * both buttons. The lambdas capture this view model, so retry runs the fetch again and
     * contact-us launches in viewModelScope.
     */
    private val defaultErrorDisplayModel = ErrorDisplayModel(
        title = null,
        body = UIText.ResourceText(R.string.err_fetching_payment_methods),
        rightCtaLabel = UIText.ResourceText(R.string.contact_us),
        rightCtaLabelClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftCtaLabel = UIText.ResourceText(R.string.retry),
        leftCtaLabelClickListener = { fetchPaymentMethods() }
    )

    /**
     * Property initializers and init blocks run in textual order, so _viewState and
     * defaultErrorDisplayModel already exist when this fetch starts.
     */
    init {
        fetchPaymentMethods()
    }

    private fun fetchPaymentMethods() {
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.value = _viewState.value.copy(showProgressBar = true)
            // A null accountId becomes an empty string, and the call is still made.
            val response = paymentRepository.fetchCreditCards(userProvider.accountId.orEmpty())

            // The whole state is replaced in one assignment. On success, selectedCard is left
            // untouched.
            _viewState.value = when (response) {
                is DataResponse.Success -> {
                    _viewState.value.copy(
                        showProgressBar = false,
                        showContent = true,
                        showErrorMessage = false,
                        creditCards = response.data
                    )
                }
                is DataResponse.Error -> {
                    // copy() keeps the previous creditCards and selection. The message falls
                    // back to err_fetching_payment_methods, while the contact-us and retry actions
                    // come from the default model.
                    _viewState.value.copy(
                        showProgressBar = false,
                        showContent = false,
                        showErrorMessage = true,
                        errorDisplayModel = defaultErrorDisplayModel.copy(
                            errorCode = response.errorCode,
                            apiPath = response.path,
                            body = response.errorMessage.toUIText(R.string.err_fetching_payment_methods)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the selection changes. There is no fetch and no check against creditCards.
     */
    fun onCreditCardClicked(creditCard: CreditCard) {
        _viewState.value = _viewState.value.copy(selectedCard = creditCard)
    }

    /**
     * Returns the Job so the caller can join or cancel it. continueEnabled is read from the state
     * at the moment the coroutine runs.
     */
    fun nextClicked(checkoutCart: CheckoutCart): Job = viewModelScope.safeLaunch(errorReporter) {
        if (viewState.value.continueEnabled) {
            // Branch order matters. With no address, the user goes to the address picker with the
            // CHECKOUT source and the cart ids. With an address but no delivery method, the user
            // goes to the delivery window picker with that address's id. Otherwise the target is
            // null.
            val navigation = if (checkoutCart.deliveryAddress == null) {
                CheckoutPaymentMethodSelectionFragmentDirections
                    .actionPaymentSelectionFragmentToDeliveryAddressSelectionFragment(
                        AddressNavigationArgs(
                            source = AddressSelectionSource.CHECKOUT,
                            cartId = checkoutCart.id,
                            cartUUID = checkoutCart.uuid
                        )
                    )
            } else if (checkoutCart.deliveryMethod == null) {
                CheckoutPaymentMethodSelectionFragmentDirections
                    .actionPaymentSelectionFragmentToDeliveryWindowSelectionFragment(
                        cartId = checkoutCart.id,
                        deliveryAddressId = checkoutCart.deliveryAddress?.id.orEmpty()
                    )
            } else {
                null
            }
            // This runs even when navigation is null, and it suspends until the value is
            // collected.
            navigationChannel.send(navigation)
        }
    }

    fun deleteCreditCardClicked(creditCard: CreditCard) {
        viewModelScope.safeLaunch(errorReporter) {
            // Only the progress bar changes here. The content and error flags stay as they were
            // until the response arrives.
            _viewState.value = _viewState.value.copy(showProgressBar = true)
            val response = paymentRepository.deleteCreditCard(userProvider.accountId.orEmpty(), creditCard.id)

            when (response) {
                is DataResponse.Success -> {
                    // The selection is cleared, compared by id, only when the deleted card was the
                    // selected one. This happens before the refetch, so the refreshed list never
                    // shows the removed card as chosen.
                    if (_viewState.value.selectedCard?.id == creditCard.id) {
                        _viewState.value = _viewState.value.copy(selectedCard = null)
                    }
                    // The progress bar stays up here. The refetch sets it again and clears it when
                    // that request ends.
                    handleDeleteCreditCardResponse()
                }
                is DataResponse.Error -> {
                    // On failure the list is hidden and the error shown. The retry button in this
                    // model runs the fetch, not the delete.
                    _viewState.value = _viewState.value.copy(
                        showProgressBar = false,
                        showContent = false,
                        showErrorMessage = true,
                        errorDisplayModel = defaultErrorDisplayModel.copy(
                            errorCode = response.errorCode,
                            apiPath = response.path,
                            body = response.errorMessage.toUIText(R.string.err_fetching_payment_methods)
                        )
                    )
                }
            }
        }
    }

    private fun handleDeleteCreditCardResponse() {
        // The analytics event is recorded only after a successful delete, and before the list is
        // refetched.
        analyticsTracker.trackDeletedCreditCardEvent(ManagePaymentsSource.CHECKOUT)
        fetchPaymentMethods()
    }

    fun onCreditCardAdded(creditCard: CreditCard) {
        // The selection is set before the fetch, and the fetch's copy keeps it, so the new card is
        // already chosen when the list arrives.
        _viewState.value = _viewState.value.copy(selectedCard = creditCard)
        fetchPaymentMethods()
    }

    fun onCreateCreditCardClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Opens card creation with the CHECKOUT source. The send suspends until it is
            // collected.
            navigationChannel.send(
                CheckoutPaymentMethodSelectionFragmentDirections.paymentSelectionToCreatePayment(
                    ManagePaymentsSource.CHECKOUT
                )
            )
        }
    }
}
