/*
 * Loads the signed-in account's saved credit cards as soon as the ViewModel is created, and lets
 * the user delete a card or start adding one. Screen state lives in one StateFlow that each step
 * replaces with a copy of the current value. Navigation requests go through a separate channel.
 * Every repository call and channel send runs in viewModelScope through safeLaunch, which is given
 * the ErrorReporter. A delete that succeeds re-runs the same fetch path, so the card list is
 * always rebuilt from the repository.
 */
package com.rennolin.capsule.ui.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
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
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PaymentMethodSelectionViewModel(
    private val userProvider: UserProvider,
    private val paymentRepository: PaymentRepository,
    private val eventBus: EventBus,
    private val checkoutAnalyticsService: CheckoutAnalyticsTracker,
private val errorReporter: ErrorReporter) : ViewModel() {

    /**
     * The error model is built once at start-up so its two click handlers exist before any
     * failure. Later failures copy it and change only body, apiPath and errorCode, so the "contact
     * us" and "retry" handlers carry over to every error shown.
     */
    private val _viewState = MutableStateFlow(
        PaymentMethodSelectionViewState(
        showProgressBar = true,
        errorDisplayModel = ErrorDisplayModel(
            null,
            body = UIText.ResourceText(R.string.err_fetching_payment_methods),
            leftCtaLabel = UIText.ResourceText(R.string.contact_us),
            leftCtaLabelClickListener = {
                viewModelScope.safeLaunch(errorReporter = errorReporter) {
                    // This is launched in viewModelScope, so the send is cancelled if the
                    // ViewModel is cleared first.
                    eventBus.send(ChatWithUsCapsuleEvent())
                }
            },
            rightCtaLabel = UIText.ResourceText(R.string.retry),
            rightCtaLabelClickListener = {
                fetchPaymentMethods()
            })
    ))

    /**
     * This exposes the state read-only, so only this class can replace it.
     */
    val viewState: StateFlow<PaymentMethodSelectionViewState> = _viewState
    /**
     * A Channel created with no arguments is rendezvous, so the send in addCardClicked suspends
     * until the screen collects the direction.
     */
    val navigationChannel = Channel<NavDirections>()

    /**
     * This runs once per ViewModel instance, so the fetch and the view event are not repeated
     * after a configuration change.
     */
    init {
        fetchPaymentMethods()
        checkoutAnalyticsService.trackViewedPaymentSelection(ManagePaymentsSource.YOUR_ACCOUNT)
    }

    fun fetchPaymentMethods() {
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            // A null accountId is passed as "". On Success, the new list replaces creditCards and
            // errorDisplayModel is kept. On Error, the old list is kept but hidden because
            // showContent is false.
            _viewState.value = when (val response = paymentRepository.fetchCreditCards(userProvider.accountId ?: "")) {
                is DataResponse.Success -> _viewState.value.copy(
                    showProgressBar = false,
                    showContent = true,
                    showErrorMessage = false,
                    creditCards = response.data
                )
                is DataResponse.Error -> _viewState.value.copy(
                    showProgressBar = false,
                    showContent = false,
                    showErrorMessage = true,
                    errorDisplayModel =
                    _viewState.value.errorDisplayModel.copy(
                        body = response.errorMessage.toUIText(R.string.err_fetching_payment_methods),
                        apiPath = response.path,
                        errorCode = response.errorCode
                    )
                )
            }
        }
    }

    fun deleteCreditCardClicked(creditCard: CreditCard) {
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            _viewState.value = _viewState.value.copy(
                showProgressBar = true
            )
            // The progress bar stays visible while the deletion is in flight, so the screen shows
            // work is happening.
            val response = paymentRepository.deleteCreditCard(userProvider.accountId ?: "", creditCard.id)
            // Only a Success response records analytics and reloads the list. An Error response
            // clears the progress bar and shows the error.
            if (response is DataResponse.Success) {
                // showProgressBar is still true at this point, and the fetch that follows sets it
                // back to false.
                handleDeleteCreditCardResponse()
            } else if (response is DataResponse.Error) {
                _viewState.value = _viewState.value.copy(
                    showProgressBar = false,
                    showContent = false,
                    showErrorMessage = true,
                    errorDisplayModel = _viewState.value.errorDisplayModel.copy(
                        body = response.errorMessage.toUIText(R.string.err_fetching_payment_methods),
                        apiPath = response.path,
                        errorCode = response.errorCode
                    )
                )
            }
        }
    }

    /**
     * The deletion is recorded first, then the list is reloaded. Both happen only after the
     * repository reports Success.
     */
    private fun handleDeleteCreditCardResponse() {
        checkoutAnalyticsService.trackDeletedCreditCardEvent(ManagePaymentsSource.YOUR_ACCOUNT)
        fetchPaymentMethods()
    }

    fun addCardClicked(){
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            // The create-card destination receives YOUR_ACCOUNT as its source, the same source
            // value used in this class's analytics calls.
            navigationChannel.send(
                PaymentMethodSelectionFragmentDirections.actionPaymentMethodSelectionFragmentToCreatePaymentMethodFragment(
                    ManagePaymentsSource.YOUR_ACCOUNT
            ))
        }
    }
}
