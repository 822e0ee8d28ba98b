/*
 * Describes the step from delivery instructions to doorman confirmation as an action id plus an
 * argument bundle that a NavController reads when navigating.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryAddressDoormanConfirmationFragmentArgs

/**
 * The action from the delivery instructions screen to the doorman confirmation screen
 */
class DeliveryInstructionsToDoormanConfirmation(val args: OrderDeliveryVerificationFragmentArguments) :
    NavDirections {
    /**
     * Navigation finds the destination through this graph action id.
     */
    override val actionId: Int =
        R.id.action_AddDeliveryInstructions_to_AddDeliveryConfirmationFragment
    /**
     * Computed once when the object is built, so each instance carries its own bundle.
     */
    override val arguments: Bundle =
        OrderDeliveryAddressDoormanConfirmationFragmentArgs(args).toBundle()
}
