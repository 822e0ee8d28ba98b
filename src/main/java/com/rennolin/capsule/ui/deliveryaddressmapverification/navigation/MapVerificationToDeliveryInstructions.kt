/*
 * Describes the step from the map verification screen to the delivery instructions screen as an
 * action id and argument bundle for a NavController.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs

/**
 * The action from the delivery address map verification screen to the delivery instructions screen
 */
class MapVerificationToDeliveryInstructions(val args: RescheduleDeliveryWindowFragmentArguments) :
    NavDirections {
    /**
     * Navigation follows this graph action id to the instructions screen.
     */
    override val actionId: Int =
        R.id.action_DeliveryAddressVerificationMap_to_AddDeliveryInstructionsFragment
    /**
     * Built once per instance from args through the window selection Args class and its
     * toBundle().
     */
    override val arguments: Bundle = RescheduleDeliveryWindowSelectionFragmentArgs(args).toBundle()
}
