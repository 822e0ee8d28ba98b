/*
 * Builds the navigation action that opens the chat dialog from the order delivery map verification
 * screen. The companion's factory wraps the reschedule arguments in a private NavDirections whose
 * action id is navigate_to_open_chat_dialog. The Bundle is built again on each read and stores the
 * arguments under "args": as a Parcelable if their class implements Parcelable, otherwise as a
 * Serializable, and it throws UnsupportedOperationException if the class is neither.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import java.io.Serializable

/**
 * This class has no instances, so callers go through the companion object.
 */
class OrderDeliveryMapVerificationFragmentDirections private constructor() {
    private data class NavigateToOpenChatDialog(
        val args: RescheduleDeliveryWindowFragmentArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_open_chat_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a class that implements both interfaces is stored
                // with putParcelable. Each cast runs only after its own isAssignableFrom test
                // passes.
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
        fun navigateToOpenChatDialog(args: RescheduleDeliveryWindowFragmentArguments): NavDirections =
                NavigateToOpenChatDialog(args)
    }
}
