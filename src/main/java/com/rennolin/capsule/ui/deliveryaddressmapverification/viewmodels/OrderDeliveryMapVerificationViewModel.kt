/*
 * Drives the delivery-address map verification screen: it holds view state seeded from the
 * reschedule arguments, turns button clicks into navigation directions, and logs analytics when
 * created. The initial state copies the order details, doorman flag and instructions out of the
 * arguments. Click handlers launch coroutines in viewModelScope that send NavDirections on
 * navigationChannel for the fragment to collect and act on. An error display model with contact-us
 * and dismiss actions is built next to the state its dismiss action clears.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.deliveryaddressmapverification.DeliveryAddressMapVerificationViewState
import com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryMapVerificationFragmentDirections
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.MapVerificationToDeliveryInstructions
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedAddressValidationEvent
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.analytic.analytics.reschedule.ViewedVerifyFailedAddress
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrderDeliveryMapVerificationViewModel(
    private val args: RescheduleDeliveryWindowFragmentArguments,
    private val eventBus: EventBus,
    val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * Doorman is checked only when isDoorman is exactly true, so null order details, a null
     * address or a null flag all give false; missing instructions fall back to the empty default.
     */
    private val _viewState = MutableStateFlow(
        DeliveryAddressMapVerificationViewState(
            showProgressBar = false,
            orderDetail = args.orderDetails,
            isLeaveWithDoormanChecked = args.orderDetails?.deliveryAddress?.isDoorman == true,
            deliveryInstructionsValue = args.orderDetails?.deliveryAddress?.instructions ?: ""
        )
    )

    /**
     * Dismiss clears errorDisplayModel. Contact us posts a chat event on the event bus
     * instead of navigating.
     */
    private val errorViewDisplayModel = ErrorDisplayModel(
        title = null,
        body = UIText.ResourceText(R.string.err_saving_address),
        rightCtaLabel = UIText.ResourceText(R.string.contact_us),
        rightCtaLabelClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                // Sending runs inside a launched coroutine because EventBus.send is called from a
                // plain click callback.
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftCtaLabel = UIText.ResourceText(R.string.dismiss),
        leftCtaLabelClickListener = {
            _viewState.value = _viewState.value.copy(
                errorDisplayModel = null
            )
        }
    )

    val viewState: StateFlow<DeliveryAddressMapVerificationViewState> =
        _viewState

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until the fragment
     * receives and each direction is delivered once to one collector.
     */
    val navigationChannel: Channel<NavDirections> = Channel()

    val alertMessageChannel: Channel<String> = Channel()

    fun deliverToThisAddressClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Reads the current state at launch time; when orderDetail is null nothing is sent and
            // the click has no effect.
            viewState.value.orderDetail?.let { orderDetail ->
                navigationChannel.send(
                    MapVerificationToDeliveryInstructions(
                        RescheduleDeliveryWindowFragmentArguments(
                            args.orderId,
                            RescheduleSource.ORDERS,
                            orderDetail
                        )
                    )
                )
            }
        }
    }

    fun changeAddressButtonClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // Unlike the deliver path, the original args are forwarded unchanged to the chat
            // dialog.
            navigationChannel.send(
                OrderDeliveryMapVerificationFragmentDirections
                    .navigateToOpenChatDialog(args)
            )
        }
    }

    /**
     * init runs after the property initializers above it, so args and analyticsTracker are ready;
     * both events fire once per ViewModel instance, not on each view recreation.
     */
    init {
        analyticsTracker.trackEvent(
            ViewedAddressValidationEvent
        )
        reportViewedVerifyFailedAddress()
    }

    private fun reportViewedVerifyFailedAddress() {
        // A missing delivery address id is reported with the empty default rather than skipping
        // the event.
        analyticsTracker.trackEvent(
            ViewedVerifyFailedAddress(
                orderId = args.orderId,
                deliveryAddressId = args.orderDetails?.deliveryAddress?.id ?: ""
            )
        )
    }
}
