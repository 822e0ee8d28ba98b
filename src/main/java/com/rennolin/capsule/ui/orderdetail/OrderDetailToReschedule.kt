/*
 * Navigation directions from the order detail screen to the reschedule delivery window selection
 * screen, with the given arguments packed into the bundle.
 */
package com.rennolin.capsule.ui.orderdetail

import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs

/**
 * As a data class, two instances with equal args are equal.
 */
data class OrderDetailToReschedule(val args: RescheduleDeliveryWindowFragmentArguments) : NavDirections {
    override val actionId = R.id.action_OrderDetailFragment_to_rescheduleDeliveryWindowSelectionFragment
    override val arguments = RescheduleDeliveryWindowSelectionFragmentArgs(args).toBundle()
}
