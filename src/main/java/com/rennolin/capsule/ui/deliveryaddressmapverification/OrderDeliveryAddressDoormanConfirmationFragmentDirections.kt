/*
 * Builds the NavDirections for the three actions that leave the doorman confirmation screen. Each
 * private data class pairs a fixed action id with a Bundle that is built fresh every time its
 * arguments are read. The outer class has a private constructor and its direction classes are
 * private, so callers can only use the companion factories, and those return the generic
 * NavDirections type. The first two actions store a required "args" value and throw if its type
 * cannot be stored. The order details action stores optional values under separate keys.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.OrderDetail
import java.io.Serializable

class OrderDeliveryAddressDoormanConfirmationFragmentDirections private constructor() {
    /**
     * Sends the reschedule arguments to the delivery window selection destination under the key
     * "args".
     */
    private data class ActionDeliveryAddressConfirmationToDeliveryWindowSelection(
        val args: RescheduleDeliveryWindowFragmentArguments,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_delivery_address_confirmation_to_delivery_window_selection

        /**
         * Each read of this getter builds a new Bundle, so changes made to a returned Bundle do
         * not appear in later reads.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    /**
     * Uses the same Bundle layout as the previous action and differs only in its action id, so
     * this dialog destination also reads the key "args".
     */
    private data class NavigateToNoDoormanConfirmationModalDialog(
        val args: RescheduleDeliveryWindowFragmentArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_no_doorman_confirmation_modal_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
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

    /**
     * With the defaults, a call that passes only an orderId navigates with no preloaded order
     * detail and with DEEPLINK as the source.
     */
    private data class NavigateToOrderDetails(
        val orderId: String?,
        val orderDetail: OrderDetail? = null,
        val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
    ) : NavDirections {
        override val actionId: Int = R.id.navigate_to_order_details

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Unlike the required "args" above, this chain has no throwing else branch. If
                // OrderDetail were neither Parcelable nor Serializable, the key would simply be
                // left out. A null orderDetail is still written, as a null entry under the key.
                if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    result.putParcelable("orderDetail", this.orderDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    result.putSerializable("orderDetail", this.orderDetail as Serializable?)
                }
                // A null orderId is stored as a null entry under the key rather than being left
                // out.
                result.putString("orderId", this.orderId)
                // source cannot be null, so it is cast without "?" and written whenever its type
                // matches one of the two interfaces.
                if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }
    }

    companion object {
        fun actionDeliveryAddressConfirmationToDeliveryWindowSelection(args:
                RescheduleDeliveryWindowFragmentArguments): NavDirections =
                ActionDeliveryAddressConfirmationToDeliveryWindowSelection(args)

        fun navigateToNoDoormanConfirmationModalDialog(args: RescheduleDeliveryWindowFragmentArguments): NavDirections =
                NavigateToNoDoormanConfirmationModalDialog(args)

        /**
         * Repeats the class defaults so that Kotlin callers can leave out orderDetail and source.
         * There is no JvmOverloads annotation, so Java callers must pass all three arguments.
         */
        fun navigateToOrderDetails(
            orderId: String?,
            orderDetail: OrderDetail? = null,
            source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
        ): NavDirections = NavigateToOrderDetails(orderId, orderDetail, source)
    }
}
