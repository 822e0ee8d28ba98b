/*
 * Drives the order detail screen through one state flow that starts either from an order passed in
 * or in a loading state, then is replaced by repository results as content or as an error model.
 * User actions such as reschedule, phone taps and error buttons launch coroutines that send
 * navigation directions, dial intents or chat events. Both channels are rendezvous channels, so
 * each send suspends until the screen collects it. Analytics are recorded for deep-link views and
 * for reschedule chats.
 */
package com.rennolin.capsule.ui.orderdetail

import android.content.Intent
import android.net.Uri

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
import com.module.analytic.analytics.ViewedOrderTrackingEvent
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.analytic.analytics.reschedule.SelectedRescheduleAnalyticsEvent
import com.module.analytic.analytics.reschedule.ViewedBannerPage
import com.module.api.data.OrderRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.CallToAction
import com.module.core.models.OrderDetail
import com.module.core.models.common.DataResponse

import java.util.Locale

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * When both orderDetail and orderId are given, the passed order is shown first, but init
 * immediately starts a fetch that hides the content again until the repository answers.
 */
class OrderDetailViewModel(
    orderDetail: OrderDetail?,
    private val orderId: String?,
    private val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.ORGANIC_NAVIGATION,
    private val orderRepository: OrderRepository,
    internal val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    companion object {
        const val FAILED_DELIVERY_ADDRESS = "failed_delivery_address_at_risk"
    }

    /**
     * The right button opens chat through the event bus. The left button retries with the
     * constructor orderId only, so it does nothing when the screen was opened with just an
     * OrderDetail.
     */
    private val defaultErrorViewState: ErrorDisplayModel = ErrorDisplayModel.withDefaults(
        rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftClickListener = {
            orderId?.let {
                fetchOrderDetail(orderId)
            }
        }
    )

    /**
     * A passed order skips the loading phase. Without one, the screen waits for the fetch that
     * init starts.
     */
    private val initialViewState: OrderDetailViewState =
        if (orderDetail != null) {
            OrderDetailViewState(
                showLoading = false,
                showContent = true,
                orderDetail = orderDetail
            )
        } else {
            OrderDetailViewState(
                showLoading = true,
                showContent = false
            )
        }

    private val _viewState: MutableStateFlow<OrderDetailViewState> =
        MutableStateFlow(initialViewState)
    val viewState: StateFlow<OrderDetailViewState> = _viewState

    val navigationChannel: Channel<NavDirections> = Channel()
    val intentChannel: Channel<Intent> = Channel()

    init {
        // With no orderId, no fetch happens and the state stays as built from orderDetail.
        orderId?.let { fetchOrderDetail(it) }
    }

    fun fetchOrderDetail(orderId: String) {
        // Set synchronously before launching, so the spinner shows at once. copy keeps the
        // previous orderDetail and errorDisplayModel until a result replaces them.
        _viewState.value = viewState.value.copy(
            showLoading = true,
            showContent = false
        )
        viewModelScope.safeLaunch(errorReporter) {
            // safeLaunch hands the block to errorReporter, so an exception here does not reach
            // handleOrderDetailFailure and leaves the loading state as set above.
            when (val orderDetailResponse = orderRepository.fetchOrder(orderId)) {
                is DataResponse.Success -> {
                    handleOrderDetailSuccess(orderDetailResponse.data)
                    return@safeLaunch
                }
                is DataResponse.Error -> {
                    handleOrderDetailFailure(orderDetailResponse)
                    return@safeLaunch
                }
            }
        }
    }

    private fun handleOrderDetailFailure(
        orderDetailResponse: DataResponse.Error
    ) {
        // Keeps any earlier orderDetail but hides it. The title comes from the response's error
        // message converted with err_loading_order.
        _viewState.value = viewState.value.copy(
            showLoading = false,
            showContent = false,
            errorDisplayModel = defaultErrorViewState.copy(
                title = orderDetailResponse.errorMessage.toUIText(R.string.err_loading_order),
                showError = true,
            )
        )
    }

    private fun handleOrderDetailSuccess(orderDetail: OrderDetail) {
        // Only deep-link opens are tracked here. The enum name is lowercased with Locale.ROOT, so
        // a name such as ABC_DEF is sent as abc_def whatever the device locale.
        if (source == ViewedOrderTrackingSource.DEEPLINK) {
            analyticsTracker.trackEvent(
                ViewedOrderTrackingEvent(
                    orderId = orderDetail.id,
                    status = orderDetail.status.name.lowercase(Locale.ROOT),
                    source = ViewedOrderTrackingSource.DEEPLINK
                )
            )
        }
        // Clearing errorDisplayModel hides an error left by an earlier failed fetch.
        _viewState.value = viewState.value.copy(
            showLoading = false,
            showContent = true,
            orderDetail = orderDetail,
            errorDisplayModel = null
        )
    }

    fun onRescheduleClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Without a loaded order the call to action is null and the else branch does nothing,
            // so the fallback id never reaches navigation.
            val orderId = viewState.value.orderDetail?.id ?: ""
            val callToAction = viewState.value.orderDetail?.reschedule?.cta
            // RescheduleOrder and ScheduleDelivery share the delivery-window screen, and an
            // invalid address goes to map verification first. Any other or missing call to action
            // is ignored.
            when(callToAction) {
                is CallToAction.RescheduleOrder,
                is CallToAction.ScheduleDelivery,
                -> {
                    chooseDeliveryWindow(orderId)
                }
                is CallToAction.RescheduleOrderInvalidAddress -> {
                    showAddressVerificationScreen(orderId)
                }
                is CallToAction.OpenChat -> openChat(callToAction)
                else -> {}
            }
        }
    }

    fun onPhoneNumberClicked(phone: String) =
        viewModelScope.safeLaunch(errorReporter) {
            // ACTION_DIAL opens the dialer with the number filled in without placing the call.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:${phone}")
                action = Intent.ACTION_DIAL
            }
            // Suspends until the screen receives the intent.
            intentChannel.send(intent)
        }

    /**
     * Logs the reschedule selection, then asks the chat screen to open with the call to action's
     * prefilled text, using empty text when that is null.
     */
    private suspend fun openChat(cta: CallToAction.OpenChat) {
        analyticsTracker.trackEvent(
            SelectedRescheduleAnalyticsEvent(
                source = ViewedBannerPage.YOUR_PRESCRIPTIONS,
            )
        )
        eventBus.send(
            ChatWithUsCapsuleEvent(
                ChatFragmentParams(
                    message = UIText.StringText(cta.prePopulatedText ?: ""),
                    source = OpenedChatAnalyticsEvent.Source.RescheduleDelivery,
                )
            )
        )
    }

    /**
     * Both this and showAddressVerificationScreen build the same arguments from the current order
     * and differ only in the destination.
     */
    private suspend fun chooseDeliveryWindow(orderId: String) {
        val orderDetail = viewState.value.orderDetail
        orderDetail?.let {
            navigationChannel.send(
                OrderDetailToReschedule(
                    RescheduleDeliveryWindowFragmentArguments(
                        orderId,
                        RescheduleSource.ORDER_TRACKING,
                        it
                    )
                )
            )
        }
    }

    private suspend fun showAddressVerificationScreen(orderId: String) {
        val orderDetail = viewState.value.orderDetail
        orderDetail?.let {
            navigationChannel.send(
                OrderDetailToDeliveryAddressMapVerification(
                    RescheduleDeliveryWindowFragmentArguments(
                        orderId,
                        RescheduleSource.ORDER_TRACKING,
                        it
                    )
                )
            )
        }
    }

    /**
     * Prefers the id the screen was opened with and falls back to the loaded order's id, so a
     * screen opened from an OrderDetail alone can still refresh. Does nothing when neither is
     * present.
     */
    fun refreshOrder() {
        (orderId ?: viewState.value.orderDetail?.id)?.let { fetchOrderDetail(it) }
    }
}
