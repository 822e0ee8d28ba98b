/*
 * Builds the navigation action that leads from the no-doorman confirmation modal to the delivery
 * window selection. The companion's factory wraps the reschedule arguments in a private
 * NavDirections that carries that action's id. Each read of arguments builds a new Bundle with the
 * value under "args", stored as a Parcelable if its class implements Parcelable, otherwise as a
 * Serializable, and throws UnsupportedOperationException if it is neither.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import java.io.Serializable

/**
 * This class can't be instantiated; the companion's factory is the only entry point.
 */
class DoormanRemovedModalFragmentDirections private constructor() {
    private data class ActionNoDoormanAddressConfirmationModalToDeliveryWindowSelection(
        val args: RescheduleDeliveryWindowFragmentArguments,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_noDoormanAddressConfirmationModal_to_deliveryWindowSelection

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because Parcelable is tested first, a class that implements both interfaces ends
                // up stored with putParcelable. Each cast follows its own passing isAssignableFrom
                // test.
                if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionNoDoormanAddressConfirmationModalToDeliveryWindowSelection(args:
                RescheduleDeliveryWindowFragmentArguments): NavDirections =
                ActionNoDoormanAddressConfirmationModalToDeliveryWindowSelection(args)
    }
}
