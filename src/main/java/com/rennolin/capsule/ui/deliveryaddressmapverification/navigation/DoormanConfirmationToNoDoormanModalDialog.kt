/*
 * Describes the step from doorman confirmation to the no-doorman modal dialog as an action id and
 * argument bundle that a NavController reads.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs

/**
 * The action from the doorman confirmation screen to the no-doorman confirmation modal dialog
 */
class DoormanConfirmationToNoDoormanModalDialog(val args: RescheduleDeliveryWindowFragmentArguments) :
    NavDirections {
    /**
     * Navigation uses this graph action id to open the modal dialog.
     */
    override val actionId: Int = R.id.navigate_to_no_doorman_confirmation_modal_dialog
    /**
     * Packs the reschedule arguments through the window selection Args class, the same bundle
     * shape that DoormanConfirmationToDeliveryWindowSelection produces.
     */
    override val arguments: Bundle = RescheduleDeliveryWindowSelectionFragmentArgs(args).toBundle()
}
