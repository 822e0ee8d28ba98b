/*
 * Goes to the delivery address map verification action, the same action ID used by a private
 * direction in OrderHistoryFragmentDirections, but builds its Bundle with
 * RescheduleDeliveryWindowSelectionFragmentArgs.
 */
package com.rennolin.capsule.ui.orderhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionFragmentArgs

class OrderHistoryToDeliveryAddressMapVerification constructor(val args: RescheduleDeliveryWindowFragmentArguments) :
  NavDirections {
  override val actionId: Int = R.id.action_OrderHistoryFragment_to_DeliveryAddressMapVerificationFragment
  /**
   * Built once in the initializer, so every read returns the same Bundle instance.
   */
  override val arguments: Bundle = RescheduleDeliveryWindowSelectionFragmentArgs(args).toBundle()
}
