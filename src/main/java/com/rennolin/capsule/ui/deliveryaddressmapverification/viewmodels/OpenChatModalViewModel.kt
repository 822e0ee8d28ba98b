/*
 * Backs a modal offering chat when the delivery address must change. Creating the model tracks
 * that the chat prompt was viewed; a click builds a message naming the order's items, tracks the
 * open-chat event, then publishes a chat event on the event bus for other code to handle.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.analytic.analytics.reschedule.VerifyAddressOpenChat
import com.module.analytic.analytics.reschedule.ViewedChatPrompt
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText

class OpenChatModalViewModel(
    private val args: RescheduleDeliveryWindowFragmentArguments,
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    init {
        reportViewedChatPrompt()
    }

    fun openChatClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            openChat()
        }
    }

    private suspend fun openChat() {
        // Joins item names in English list style, so [Soap, Towel, Brush] gives "Soap, Towel and
        // Brush" and a single item stands alone; missing order details or items yield an empty
        // string via orEmpty.
        val itemsString = args.orderDetails?.items?.map { it.name }?.let { items ->
            when (items.size) {
                0 -> ""
                1 -> items[0]
                else -> "${items.dropLast(1).joinToString(", ")} and ${items.last()}"
            }
        }.orEmpty()
        // Tracked before the bus send, so the event is recorded even if sending fails.
        reportOpenChat()
        eventBus.send(
            ChatWithUsCapsuleEvent(
                ChatFragmentParams(
                    message = UIText.TemplateText(R.string.change_address_message, itemsString),
                    source = OpenedChatAnalyticsEvent.Source.RescheduleChangeAddress
                )
            )
        )
    }

    private fun reportViewedChatPrompt() {
        analyticsTracker.trackEvent(ViewedChatPrompt(args.orderId))
    }
    private fun reportOpenChat() {
        analyticsTracker.trackEvent(VerifyAddressOpenChat(args.orderId))
    }
}
