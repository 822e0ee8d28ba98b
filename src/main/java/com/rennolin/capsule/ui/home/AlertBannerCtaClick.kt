/*
 * Handles a tap on an alert banner's call to action by switching on its CallToAction subtype. The
 * OTC action sends a view intent through navigationBus, the order actions open order details (most
 * report a banner analytics event first), and OpenChat opens chat. Any other subtype does nothing.
 */
package com.rennolin.capsule.ui.home

import android.content.Intent
import android.net.Uri
import com.module.analytic.analytics.reschedule.ViewedBannerAction
import com.module.analytic.analytics.reschedule.ViewedBannerFlow
import com.module.core.models.CallToAction

suspend fun HomeViewModel.alertBannerCtaClick(callToAction: CallToAction) {
    when (callToAction) {
        is CallToAction.ViewOTC -> {

            // The OTC shop opens as an ACTION_VIEW intent sent over navigationBus, not as an
            // in-app route.
            val uri = Uri.parse("https://app.pharmacy.example/shop")
            navigationBus.send(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        }

        is CallToAction.ViewOrder -> {

            // ViewOrder opens the details without reporting an event, unlike the other order
            // actions.
            navigateToOrderDetails(callToAction.orderId)
        }

        is CallToAction.TrackOrder -> {

            reportEvent(
                bannerAction = ViewedBannerAction.TRACK_ORDER,
                bannerFlow = ViewedBannerFlow.SELF_SERVICE_RESCHEDULE
            )

            navigateToOrderDetails(callToAction.orderId)
        }

        is CallToAction.RescheduleOrder -> {
            reportEvent(
                bannerAction = ViewedBannerAction.RESCHEDULE_DELIVERY,
                bannerFlow = ViewedBannerFlow.SELF_SERVICE_RESCHEDULE
            )
            // Here orderId may be null, and orEmpty passes it on as an empty string.
            navigateToOrderDetails(callToAction.orderId.orEmpty())
        }

        is CallToAction.ScheduleDelivery -> {

            reportEvent(
                bannerAction = ViewedBannerAction.SCHEDULE_DELIVERY,
                bannerFlow = ViewedBannerFlow.CHAT_RESCHEDULE
            )


            navigateToOrderDetails(callToAction.orderId.orEmpty())
        }

        is CallToAction.RescheduleOrderInvalidAddress -> {

            // This uses the same action as RescheduleOrder and differs only in the FAILED_DELIVERY
            // flow.
            reportEvent(
                bannerAction = ViewedBannerAction.RESCHEDULE_DELIVERY,
                bannerFlow = ViewedBannerFlow.FAILED_DELIVERY
            )

            navigateToOrderDetails(callToAction.orderId.orEmpty())
        }

        is CallToAction.OpenChat -> {

            openChat(callToAction)
        }

        else -> {
        }
    }
}
