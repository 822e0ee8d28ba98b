/*
 * Navigation directions from the order detail screen to the delivery address map verification
 * screen, carrying the reschedule arguments as a bundle.
 */
package com.rennolin.capsule.ui.orderdetail

import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs

class OrderDetailToDeliveryAddressMapVerification(val args: RescheduleDeliveryWindowFragmentArguments) :
    NavDirections {
    override val actionId = R.id.action_OrderDetailFragment_to_DeliveryAddressMapVerificationFragment
    /**
     * The arguments are packed through the reschedule window selection args type, and the bundle
     * is built once when this object is created.
     */
    override val arguments = RescheduleDeliveryWindowSelectionFragmentArgs(args).toBundle()
}
