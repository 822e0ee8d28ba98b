/*
 * Saves a user's card in two network steps: cardInputSaved turns CardParams into a Stripe token
 * through paymentProvider, then handleSuccessfulTokenRequest registers that token with
 * paymentRepository for the current account. viewState shows a progress bar and disables saving
 * while the steps run, and every result path restores it. Outcomes leave through two channels:
 * cardEnteredChannel receives the created CreditCard and alertMessageChannel receives error text.
 * Analytics are tracked on view, success and each failure.
 */
package com.rennolin.capsule.ui.createpayment

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.data.payment.PaymentProvider
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.analytic.analytics.ManagePaymentsSource
import com.module.api.data.PaymentRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.CreditCard
import com.module.core.models.common.DataResponse
import com.stripe.android.model.CardParams
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CreatePaymentMethodViewModel(
    private val paymentProvider: PaymentProvider,
    private val paymentRepository: PaymentRepository,
    private val userProvider: UserProvider,
    private val resources: Resources,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker,
    private val source: ManagePaymentsSource,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    private val _viewState = MutableStateFlow(CreatePaymentMethodViewState())
    val viewState: StateFlow<CreatePaymentMethodViewState> = _viewState
    /**
     * Both channels use the default rendezvous capacity, so each send suspends the saving
     * coroutine until the UI collects the value.
     */
    val alertMessageChannel = Channel<String>()
    val cardEnteredChannel = Channel<CreditCard>()

    init {
        // Runs once per view model instance, so the view event is not tracked again when the
        // fragment is recreated on configuration change.
        checkoutAnalyticsTracker.trackViewedAddCreditCard(source)
    }

    fun cardInputSaved(cardParams: CardParams) {
        viewModelScope.safeLaunch(errorReporter) {
            // Disabling the button before the token request stops a second tap from starting a
            // parallel save until a handler re-enables it.
            _viewState.value = _viewState.value.copy(
                showProgressBar = true,
                saveButtonEnabled = false
            )
            val tokenResponse = paymentProvider.createStripeToken(cardParams)

            when (tokenResponse) {
                is DataResponse.Success -> handleSuccessfulTokenRequest(tokenResponse)
                is DataResponse.Error -> handleErrorCreatingToken(tokenResponse)
            }
        }
    }

    private suspend fun handleSuccessfulTokenRequest(tokenResponse: DataResponse.Success<String>) {
        // With no account id, an empty string is sent as the user id, and the repository's
        // response decides the outcome.
        val userId = userProvider.getAccountId() ?: ""
        val creditCardResponse = paymentRepository.createCreditCard(userId, tokenResponse.data)

        // The state is reset before branching so the form is usable again after both success and
        // failure.
        _viewState.value = _viewState.value.copy(
            showProgressBar = false,
            saveButtonEnabled = true
        )
        when (creditCardResponse) {
            is DataResponse.Success -> {
                checkoutAnalyticsTracker.trackAddedCreditCard(source)
                cardEnteredChannel.send(creditCardResponse.data)
            }
            is DataResponse.Error -> {
                // If the repository gives no error text, a generic localized message is used
                // instead; for example, an Error with a null errorMessage shows
                // err_create_card_failed.
                val errorMessage = creditCardResponse.errorMessage
                    ?: resources.getString(
                        R.string.err_create_card_failed
                    )
                checkoutAnalyticsTracker.trackFailedToAddCreditCard(creditCardResponse)
                alertMessageChannel.send(errorMessage)
            }
        }
    }

    /**
     * A token failure never reaches the repository; this path resets the form, tracks the failure
     * and sends the token error's message or the generic one.
     */
    private suspend fun handleErrorCreatingToken(tokenResponse: DataResponse.Error) {
        val errorMessage = tokenResponse.errorMessage
            ?: resources.getString(
                R.string.err_create_card_failed
            )
        _viewState.value = _viewState.value.copy(
            showProgressBar = false,
            saveButtonEnabled = true
        )
        checkoutAnalyticsTracker.trackFailedToAddCreditCard(tokenResponse)
        alertMessageChannel.send(errorMessage)
    }

}
