/*
 * Loads the delivery windows for one cart and delivery address and exposes them to the screen as a
 * StateFlow of view state. Loading starts in init: the progress bar is shown, the repository call
 * runs in viewModelScope, and the response goes to a success or a failure handler. On success the
 * handler stores the per-day windows, clears any error and sends an analytics event. On failure it
 * fills an error model copied from a shared template, whose left button retries the fetch and
 * whose right button posts a chat event on the event bus.
 */
package com.rennolin.capsule.ui.deliverywindow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.DeliveryWindowRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.toUIText
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeliveryWindowSelectionViewModel(
    private val deliveryWindowRepository: DeliveryWindowRepository,
    private val cartId: String,
    private val deliveryAddressId: String,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Starts in the loading state, so the first value collectors see shows the progress bar before
     * any fetch result arrives.
     */
    private val _state = MutableStateFlow(
        DeliveryWindowSelectionViewState(
            showProgressBar = true,
        )
    )

    /**
     * Serves as a template that each failure copies, so every error state shares the same retry
     * and chat click handlers.
     */
    private val defaultErrorDisplayModel = ErrorDisplayModel.withDefaults(
        rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                fetchDeliveryWindows()
            }
        },
    )

    val state: StateFlow<DeliveryWindowSelectionViewState> = _state

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * _state and defaultErrorDisplayModel, which fetchDeliveryWindows uses.
     */
    init {
        fetchDeliveryWindows()
    }

    private fun fetchDeliveryWindows() {
        // Only the progress flag is set here. A previous errorState and any loaded windows stay in
        // state until the response replaces them.
        _state.value = _state.value.copy(
            showProgressBar = true,
        )

        viewModelScope.safeLaunch(errorReporter) {
            when (val response = deliveryWindowRepository.fetchDeliveryWindowsForCart(
                cartId = cartId,
                deliveryAddressId = deliveryAddressId
            )) {
                is DataResponse.Success -> {
                    // Sets errorState to null, so a successful retry after a failure removes the
                    // error display.
                    handleDeliveryWindowSuccess(response.data)
                }

                is DataResponse.Error -> handleDeliveryWindowFailure(response)
            }
        }
    }

    private fun handleDeliveryWindowSuccess(response: List<DeliveryWindowsForDay>) {
        trackViewedDeliveryWindows(response)
        _state.value = _state.value.copy(
            showProgressBar = false,
            showContent = true,
            deliveryWindows = response,
            errorState = null
        )
    }

    /**
     * showContent and deliveryWindows are left unchanged, so windows from an earlier successful
     * load remain in state alongside the error.
     */
    private fun handleDeliveryWindowFailure(error: DataResponse.Error) {
        _state.value = _state.value.copy(
            showProgressBar = false,
            errorState = defaultErrorDisplayModel.copy(
                showError = true,
                title = error.errorMessage.toUIText(R.string.err_delivery_windows_failed),
                errorCode = error.errorCode,
                apiPath = error.path
            )
        )
    }

    private fun trackViewedDeliveryWindows(availableWindows: List<DeliveryWindowsForDay>) {
        checkoutAnalyticsTracker.trackViewedCheckoutDeliveryWindows(availableWindows)
    }

    /**
     * Only records the analytics event. The view state is not changed by a click.
     */
    fun deliveryWindowClicked(deliveryWindow: DeliveryWindow) {
        checkoutAnalyticsTracker.trackSelectedDeliveryWindow(deliveryWindow)
    }
}
