/*
 * Describes the step from doorman confirmation to delivery window selection as an action id plus
 * an argument bundle for a NavController to navigate with.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs

/**
 * The action from the doorman confirmation screen to the delivery window selection screen
 */
class DoormanConfirmationToDeliveryWindowSelection(val args: RescheduleDeliveryWindowFragmentArguments) :
    NavDirections {
    /**
     * The controller uses this graph action id to find the window selection destination.
     */
    override val actionId: Int =
        R.id.action_delivery_address_confirmation_to_delivery_window_selection
    /**
     * Evaluated once at construction by wrapping args in the window selection Args class and
     * turning it into a Bundle with toBundle().
     */
    override val arguments: Bundle = RescheduleDeliveryWindowSelectionFragmentArgs(args).toBundle()
}
