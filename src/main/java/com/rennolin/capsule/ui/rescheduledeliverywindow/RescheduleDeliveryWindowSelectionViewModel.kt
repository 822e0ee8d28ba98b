/*
 * Drives the screen where a user picks a new delivery window for an existing order. It loads the
 * available windows when created, shows them through one state flow, and sends the chosen window
 * to reschedule the order. Each load or submit first shows the progress bar. A coroutine then
 * calls the use case, and a Success or Error result goes to a handler that copies the outcome into
 * the current state. Both failure paths build on one shared error model, and analytics events are
 * recorded alongside loading and submitting.
 */
package com.rennolin.capsule.ui.rescheduledeliverywindow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.OrderStatusChangedEvent
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowSelectionViewState
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.reschedule.DeliveryRescheduleFailed
import com.module.analytic.analytics.reschedule.DeliveryRescheduledSuccessfully
import com.module.analytic.analytics.reschedule.RescheduleDeliveryWindowSubmitted
import com.module.analytic.analytics.reschedule.SelectedRescheduleDeliveryWindows
import com.module.analytic.analytics.reschedule.ViewedFailedDeliveryReschedule
import com.module.analytic.analytics.reschedule.ViewedRescheduleDeliveryWindows
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.RescheduleOrderUseCase
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderDetail
import com.module.core.models.OrderStatus
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RescheduleDeliveryWindowSelectionViewModel(
    private val rescheduleOrderUseCase: RescheduleOrderUseCase,
    private val args: RescheduleDeliveryWindowFragmentArguments,
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Starts with the progress bar shown, because the init block begins a load at once.
     */
    private val _state = MutableStateFlow(DeliveryWindowSelectionViewState(showProgressBar = true))

    // The right button opens the chat, the left button retries loading the windows
    private val defaultErrorDisplayModel = ErrorDisplayModel.withDefaults(
        rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftClickListener = { viewModelScope.safeLaunch(errorReporter) { fetchDeliveryWindows() } }
    )

    /**
     * Read-only view of _state; every change replaces _state.value with a copy, so collectors see
     * each new state.
     */
    val state: StateFlow<DeliveryWindowSelectionViewState> = _state

    /**
     * Kotlin runs initializers in declaration order, so _state and defaultErrorDisplayModel must
     * stay above this block or the first load would touch them before they are set.
     */
    init {
        fetchDeliveryWindows()
    }

    private fun fetchDeliveryWindows() {
        // Only the progress flag changes here, so a retry from the error's left button keeps the
        // old errorState until a success clears it.
        _state.value = _state.value.copy(showProgressBar = true)

        viewModelScope.safeLaunch(errorReporter) {
            rescheduleOrderUseCase.fetchDeliveryWindows(args.orderId)
                .also { response ->
                    when (response) {
                        is DataResponse.Success -> handleDeliveryWindowSuccess(response.data.orEmpty())
                        is DataResponse.Error -> handleDeliveryWindowFailure(response)
                        else -> {}
                    }
                }
        }
    }

    private fun handleDeliveryWindowSuccess(response: List<DeliveryWindowsForDay>) {
        trackViewedDeliveryWindows(response)

        // errorState = null removes an error left by an earlier failed load.
        _state.value = _state.value.copy(
            deliveryWindows = response,
            showContent = true,
            showProgressBar = false,
            errorState = null
        )
    }

    private fun handleDeliveryWindowFailure(error: DataResponse.Error) {
        // The body is built from the server's message, with R.string.err_delivery_windows_failed
        // passed alongside it; the path and code are kept for display.
        _state.value = _state.value.copy(
            errorState = defaultErrorDisplayModel.copy(
                body = error.errorMessage.toUIText(R.string.err_delivery_windows_failed),
                showError = true,
                apiPath = error.path,
                errorCode = error.errorCode
            ), showProgressBar = false
        )
    }

    private fun trackViewedDeliveryWindows(availableWindows: List<DeliveryWindowsForDay>) {
        // Status is read from orderDetails first, then orderSummary. If neither gives one, no view
        // event is tracked, but the caller still updates the state.
        val orderStatus = args.orderDetails?.status ?: args.orderSummary?.status ?: return
        // A POSTPONED order records a failed-delivery view event instead of the list of offered
        // windows.
        if (orderStatus == OrderStatus.POSTPONED) {
            analyticsTracker.trackEvent(ViewedFailedDeliveryReschedule(args.source, args.orderId))
        } else {
            analyticsTracker.trackEvent(
                ViewedRescheduleDeliveryWindows.fromDeliveryWindowsList(
                    availableWindows,
                    orderId = args.orderId,
                    source = args.source,
                )
            )
        }
    }

    fun deliveryWindowClicked(deliveryWindow: DeliveryWindow) {
        _state.value = _state.value.copy(showProgressBar = true)

        viewModelScope.safeLaunch(errorReporter) {
            // The selection and submission events are tracked after the request returns, whatever
            // the response type.
            rescheduleOrderUseCase.rescheduleOrder(args.orderId, deliveryWindow)
                .also { response ->
                    analyticsTracker.trackEvent(
                        SelectedRescheduleDeliveryWindows.fromDeliveryWindow(
                            deliveryWindow,
                            args.orderId,
                            source = args.source
                        )
                    )
                    analyticsTracker.trackEvent(RescheduleDeliveryWindowSubmitted(args.orderId))

                    when (response) {
                        is DataResponse.Success -> {
                            handleRescheduleSuccess(response.data)
                            // Other screens are told the order changed only on success, after the
                            // state is marked complete.
                            eventBus.send(OrderStatusChangedEvent)
                        }

                        is DataResponse.Error -> {
                            handleRescheduleFailure(response)
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun handleRescheduleSuccess(data: OrderDetail?) {
        // The success event needs the returned order's id, so it is skipped when there is no data;
        // the flow still completes.
        data?.let {
            analyticsTracker.trackEvent(DeliveryRescheduledSuccessfully(it.id))
        }
        _state.value = _state.value.copy(
            isFlowComplete = true,
            showProgressBar = false
        )
    }

    private fun handleRescheduleFailure(error: DataResponse.Error) {
        // A missing error code or message is sent as an empty string.
        analyticsTracker.trackEvent(
            DeliveryRescheduleFailed(
                args.orderId,
                error.errorCode ?: "",
                error.errorMessage ?: ""
            )
        )
        // Unlike a load failure, this error offers only a contact button. The left label and its
        // listener are cleared so no retry is offered, and the window list is hidden.
        _state.value = _state.value.copy(
            errorState = defaultErrorDisplayModel.copy(
                rightCtaLabelClickListener = {
                    viewModelScope.safeLaunch(errorReporter) {
                        eventBus.send(ChatWithUsCapsuleEvent())
                    }
                },
                body = error.errorMessage.toUIText(R.string.err_delivery_windows_update_failed),
                apiPath = error.path,
                rightCtaLabel = UIText.ResourceText(R.string.contact_us),
                leftCtaLabel = null,
                leftCtaLabelClickListener = null,
                showError = true,
                errorCode = error.errorCode
            ),
            showContent = false,
            showProgressBar = false
        )
    }
}
