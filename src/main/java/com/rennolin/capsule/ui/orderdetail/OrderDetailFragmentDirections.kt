/*
 * Builds NavDirections for the two navigation actions that leave the order detail screen: one to
 * the receipt and one to reschedule-delivery-window selection. Callers use only the companion
 * factories, which hide the private action classes behind the NavDirections type. Each action
 * pairs its action id with a Bundle of its arguments.
 */
package com.rennolin.capsule.ui.orderdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import java.io.Serializable

/**
 * The private constructor means the class only serves as a namespace for its companion.
 */
class OrderDetailFragmentDirections private constructor() {
    private data class ActionOrderDetailFragmentToReceiptFragment(
        val orderId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_OrderDetailFragment_to_ReceiptFragment

        /**
         * Built afresh on every read, so changing the returned Bundle has no effect on the action
         * itself.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("orderId", this.orderId)
                return result
            }
    }

    private data class ActionOrderDetailFragmentToRescheduleDeliveryWindowSelectionFragment(
        val args: RescheduleDeliveryWindowFragmentArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.action_OrderDetailFragment_to_rescheduleDeliveryWindowSelectionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike OrderDetailFragmentArgs, this getter throws if the type implements
                // neither interface, instead of silently omitting "args".
                if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionOrderDetailFragmentToReceiptFragment(orderId: String): NavDirections = ActionOrderDetailFragmentToReceiptFragment(orderId)

        fun actionOrderDetailFragmentToRescheduleDeliveryWindowSelectionFragment(args: RescheduleDeliveryWindowFragmentArguments): NavDirections =
                ActionOrderDetailFragmentToRescheduleDeliveryWindowSelectionFragment(args)
    }
}
