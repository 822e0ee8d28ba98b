/*
 * Drives the order history screen: on creation it logs a view event and loads the history, then
 * publishes loading, content and error flags through a StateFlow. Fetch results from the use case
 * or the repository pass to small handlers, and each handler replaces the whole state with a copy.
 * Taps on orders and on call-to-action buttons become NavDirections sent over a channel for the
 * screen to collect. A chat request travels through the event bus instead. The error view's two
 * buttons either retry the history load or open chat.
 */
package com.rennolin.capsule.ui.orderhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedOrderHistoryEvent
import com.module.analytic.analytics.ViewedOrderTrackingEvent
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.analytic.analytics.reschedule.SelectedRescheduleAnalyticsEvent
import com.module.analytic.analytics.reschedule.ViewedBannerPage
import com.module.api.data.OrderRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchOrderHistoryUseCase
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.CallToAction
import com.module.core.models.OrderDetail
import com.module.core.models.OrderHistory
import com.module.core.models.common.DataResponse
import displaymodel.ActiveOrderSummaryDisplayModel
import displaymodel.CompletedOrderSummaryDisplayModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class OrderHistoryViewModel(
    private val fetchOrderHistoryUseCase: FetchOrderHistoryUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val eventBus: EventBus,
    private val orderRepository: OrderRepository,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * The screen starts in the loading state, so a loader shows before the first fetch returns.
     */
    private val _viewState = MutableStateFlow(OrderHistoryViewState(showLoading = true, showContent = false))
    val viewState: StateFlow<OrderHistoryViewState> = _viewState

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector
     * receives. For this reason every send here runs inside a launched coroutine.
     */
    val navigationChannel = Channel<NavDirections>()

    /**
     * This is a shared template that both error handlers copy with their own title. The right
     * button posts a chat event, and the left button re-runs fetchOrderHistory.
     */
    private val defaultErrorDisplayModel: ErrorDisplayModel =
        ErrorDisplayModel.withDefaults(
            rightClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    eventBus.send(ChatWithUsCapsuleEvent())
                }
            },
            leftClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    fetchOrderHistory()
                }
            }
        )

    /**
     * This block runs once for each ViewModel instance, so the view event is tracked only once,
     * even if the history is loaded again later.
     */
    init {
        analyticsTracker.trackEvent(ViewedOrderHistoryEvent)
        fetchOrderHistory()
    }

    fun fetchOrderHistory() {
        // Any earlier error is cleared before launching, so a retry from the error view shows the
        // loader again instead of the old error.
        _viewState.update { it.copy(showLoading = true, showContent = false, errorDisplayModel = null) }
        viewModelScope.safeLaunch(errorReporter) {
            when (val response = fetchOrderHistoryUseCase()) {
                is DataResponse.Success -> handleSuccessfulOrderHistoryRequest(response.data)
                is DataResponse.Error -> handleOrderHistoryError(response)
            }
        }
    }

    /**
     * The order history is set to null so an old list cannot show behind the error. The error's
     * path and code are kept for display. The error message and err_order_history_failed are
     * passed to toUIText.
     */
    private fun handleOrderHistoryError(errorResponse: DataResponse.Error) {
        _viewState.value = _viewState.value.copy(
            showLoading = false,
            showContent = false,
            orderHistory = null,
            errorDisplayModel = defaultErrorDisplayModel.copy(
                title = errorResponse.errorMessage.toUIText(R.string.err_order_history_failed),
                showError = true,
                apiPath = errorResponse.path,
                errorCode = errorResponse.errorCode
            ),
        )
    }

    /**
     * Content is shown even when orderHistory is null, because the value is stored exactly as
     * received.
     */
    private fun handleSuccessfulOrderHistoryRequest(orderHistory: OrderHistory?) {
        _viewState.value = _viewState.value.copy(
            showLoading = false,
            showContent = true,
            orderHistory = orderHistory,
            errorDisplayModel = null
        )
    }

    fun activeOrderClicked(displayModel: ActiveOrderSummaryDisplayModel) {
        val navDirections = OrderHistoryFragmentDirections.orderHistoryToOrderDetail(
            orderId = displayModel.orderId,
            orderDetail = null,
            source = ViewedOrderTrackingSource.ORGANIC_NAVIGATION
        )
        // Analytics are tracked right after launching, without waiting for the screen to receive
        // the navigation.
        viewModelScope.safeLaunch(errorReporter) { navigationChannel.send(navDirections) }
        val event = ViewedOrderTrackingEvent.fromActiveOrderDisplayModel(displayModel)
        analyticsTracker.trackEvent(event)
    }

    /**
     * The navigation matches activeOrderClicked; only the analytics event differs, since it is
     * built from the completed-order model.
     */
    fun completedOrderClicked(displayModel: CompletedOrderSummaryDisplayModel) {
        val navDirections = OrderHistoryFragmentDirections.orderHistoryToOrderDetail(
            orderId = displayModel.orderId,
            orderDetail = null,
            source = ViewedOrderTrackingSource.ORGANIC_NAVIGATION
        )
        viewModelScope.safeLaunch(errorReporter) { navigationChannel.send(navDirections) }
        val event = ViewedOrderTrackingEvent.fromCompletedOrderDisplayModel(displayModel)
        analyticsTracker.trackEvent(event)
    }

    /**
     * Reschedule and ScheduleDelivery both open the delivery window picker. OpenChat goes through
     * the event bus. An invalid-address CTA first loads the full order detail. Any other CTA does
     * nothing.
     */
    fun ctaClicked(displayModel: ActiveOrderSummaryDisplayModel) {
        viewModelScope.safeLaunch(errorReporter) {
            when (val cta = displayModel.cta) {
                is CallToAction.RescheduleOrder, is CallToAction.ScheduleDelivery -> {
                    viewModelScope.safeLaunch(errorReporter) {
                        chooseDeliveryWindow(displayModel)
                    }
                }
                is CallToAction.OpenChat -> openChat(cta)
                is CallToAction.RescheduleOrderInvalidAddress -> {
                    fetchOrderDetail(displayModel.orderId)
                }
                else -> {}
            }

        }
    }

    /**
     * The picker gets the order summary already held by the display model, with the source set to
     * ORDERS.
     */
    private suspend fun chooseDeliveryWindow(displayModel: ActiveOrderSummaryDisplayModel) {
        val navigationDirections =
            OrderHistoryFragmentDirections.actionOrderHistoryFragmentToRescheduleDeliveryWindowSelectionFragment(
                RescheduleDeliveryWindowFragmentArguments(
                    orderId = displayModel.orderId,
                    source = RescheduleSource.ORDERS,
                    orderSummary = displayModel.orderSummary
                )
            )
        navigationChannel.send(navigationDirections)
    }

    /**
     * A null pre-filled text becomes an empty message. The reschedule analytics event is recorded
     * with the YOUR_PRESCRIPTIONS page before the chat event is sent.
     */
    private suspend fun openChat(cta: CallToAction.OpenChat) {
        val prePopulatedText = cta.prePopulatedText
        analyticsTracker.trackEvent(SelectedRescheduleAnalyticsEvent(ViewedBannerPage.YOUR_PRESCRIPTIONS))
        eventBus.send(
            ChatWithUsCapsuleEvent(
                ChatFragmentParams(
                    message = UIText.StringText(prePopulatedText ?: ""),
                    source = OpenedChatAnalyticsEvent.Source.RescheduleDelivery,
                )
            )
        )
    }

    /**
     * Only the loading and content flags change here; orderHistory and any earlier error model
     * stay in the state until the result handler runs.
     */
    private fun fetchOrderDetail(orderId: String) {
        _viewState.value = _viewState.value.copy(
            showLoading = true,
            showContent = false
        )

        viewModelScope.safeLaunch(errorReporter) {
            when (val orderDetailResponse = orderRepository.fetchOrder(orderId)) {
                is DataResponse.Success -> handleOrderDetailSuccess(orderDetailResponse.data)
                is DataResponse.Error -> handleOrderDetailFailure(orderDetailResponse)
            }
        }
    }

    /**
     * Navigation uses data.id from the loaded detail and passes the whole OrderDetail with source
     * ORDER_TRACKING, so the address check does not need to load it again.
     */
    private fun handleOrderDetailSuccess(data: OrderDetail) {
        viewModelScope.safeLaunch(errorReporter) {
            val navigationAction =
                OrderHistoryToDeliveryAddressMapVerification(
                    RescheduleDeliveryWindowFragmentArguments(
                        orderId = data.id,
                        source = RescheduleSource.ORDER_TRACKING,
                        orderDetails = data,
                    )
                )
            navigationChannel.send(navigationAction)
        }
    }

    /**
     * Unlike the history error, this one sets no API path or error code and leaves orderHistory in
     * place. Its left button still re-runs fetchOrderHistory, not the detail fetch.
     */
    private fun handleOrderDetailFailure(orderDetailResponse: DataResponse.Error) {
        val updatedErrorModel = defaultErrorDisplayModel.copy(
            title = orderDetailResponse.errorMessage.toUIText(R.string.err_loading_order),
            showError = true
        )
        _viewState.value = _viewState.value.copy(
            showLoading = false,
            showContent = false,
            errorDisplayModel = updatedErrorModel
        )
    }
}
