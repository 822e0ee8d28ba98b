/*
 * Turns the user's confirmation that the address has no doorman into a navigation event toward
 * delivery window selection. The confirm handler builds fresh reschedule arguments from the ones
 * this model holds and sends the resulting directions through navigationChannel, which the screen
 * must collect to navigate.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.ui.deliveryaddressmapverification.modals.DoormanRemovedModalFragmentDirections
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.api.data.report.ErrorReporter

import kotlinx.coroutines.channels.Channel

class DoormanRemovedModalViewModel(
    private val args: RescheduleDeliveryWindowFragmentArguments,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * Rendezvous channel with no buffer: send suspends until a collector receives, so directions
     * sent while nothing collects wait in the coroutine instead of being dropped.
     */
    val navigationChannel = Channel<NavDirections>()

    fun onNoDoormanAddressConfirmed() {
        navigateToDeliveryWindowSelectionFragmentFromNoDoorman()
    }

    private fun navigateToDeliveryWindowSelectionFragmentFromNoDoorman() {
        viewModelScope.safeLaunch(errorReporter) {
            // The order id, details and summary are carried over
            val deliveryWindowSelectionFragmentArguments = RescheduleDeliveryWindowFragmentArguments(
                orderId = args.orderId,
                source = RescheduleSource.ORDERS,
                orderDetails = args.orderDetails,
                orderSummary = args.orderSummary
            )
            // Source is fixed to ORDERS here rather than copied from args.
            val directions =
                DoormanRemovedModalFragmentDirections.actionNoDoormanAddressConfirmationModalToDeliveryWindowSelection(
                    deliveryWindowSelectionFragmentArguments
                )
            navigationChannel.send(directions)
        }
    }
}
