/*
 * Builds the NavDirections for three exits from this destination: reschedule delivery window
 * selection, delivery confirmation and order details. The constructor and action classes are
 * private, so callers go through the companion factories. Each action pairs an R.id action id with
 * a Bundle that is rebuilt every time arguments is read. The two screen actions carry one required
 * "args" value, stored by a runtime Parcelable-then-Serializable check that throws if neither
 * interface applies. The order details action carries an optional id, optional detail and a source
 * that defaults to DEEPLINK.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.OrderDeliveryVerificationFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.OrderDetail
import java.io.Serializable

class OrderDeliveryInstructionsVerificationFragmentDirections private constructor() {
    @SuppressLint("RestrictedApi")
    private data class ActionAddDeliveryInstructionsFragmentToRescheduleDeliveryWindowSelectionFragment(
        val args: RescheduleDeliveryWindowFragmentArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.action_AddDeliveryInstructionsFragment_to_rescheduleDeliveryWindowSelectionFragment

        /**
         * A new Bundle is built on each read. Because args is a val, every read holds the same
         * value.
         */
        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(RescheduleDeliveryWindowFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    @SuppressLint("RestrictedApi")
    private data class ActionAddDeliveryInstructionsToAddDeliveryConfirmationFragment(
        val args: OrderDeliveryVerificationFragmentArguments,
    ) : NavDirections {
        override val actionId: Int = R.id.action_AddDeliveryInstructions_to_AddDeliveryConfirmationFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // The same class-level check as the other screen action is used, so this throws
                // only when OrderDeliveryVerificationFragmentArguments implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
                    result.putParcelable("args", this.args as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderDeliveryVerificationFragmentArguments::class.java)) {
                    result.putSerializable("args", this.args as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderDeliveryVerificationFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * orderId and orderDetail may both be null. In the Bundle they become null entries, not
     * missing keys.
     */
    @SuppressLint("RestrictedApi")
    private data class AddDeliveryInstructionsToOrderDetails(
        val orderId: String?,
        val orderDetail: OrderDetail? = null,
        val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
    ) : NavDirections {
        override val actionId: Int = R.id.add_delivery_instructions_to_order_details

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // If OrderDetail implements neither interface, nothing is written for
                // "orderDetail" and no exception is raised, unlike the required "args" of the
                // other two actions. A null orderDetail is still put under the key as null.
                if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    result.putParcelable("orderDetail", this.orderDetail as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
                    result.putSerializable("orderDetail", this.orderDetail as Serializable?)
                }
                // putString stores a null orderId as a null entry, so the key is present either
                // way.
                result.putString("orderId", this.orderId)
                // This uses the same fallback as orderDetail: if neither interface applies,
                // "source" is left out of the Bundle. Since source is non-null, any stored entry
                // always holds a value.
                if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
                    result.putSerializable("source", this.source as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * The returned action does nothing until it is passed to a navigation call, which is why
         * CheckResult flags a discarded result.
         */
        @CheckResult
        fun actionAddDeliveryInstructionsToAddDeliveryConfirmationFragment(
            args: OrderDeliveryVerificationFragmentArguments,
        ): NavDirections =
            ActionAddDeliveryInstructionsToAddDeliveryConfirmationFragment(
                args,
            )

        @CheckResult
        fun actionAddDeliveryInstructionsFragmentToRescheduleDeliveryWindowSelectionFragment(
            args: RescheduleDeliveryWindowFragmentArguments,
        ): NavDirections =
            ActionAddDeliveryInstructionsFragmentToRescheduleDeliveryWindowSelectionFragment(
                args,
            )

        /**
         * The defaults match those of the data class, so
         * addDeliveryInstructionsToOrderDetails("42") gives orderId "42", a null orderDetail and
         * source DEEPLINK.
         */
        @CheckResult
        fun addDeliveryInstructionsToOrderDetails(
            orderId: String?,
            orderDetail: OrderDetail? = null,
            source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
        ): NavDirections = AddDeliveryInstructionsToOrderDetails(orderId, orderDetail, source)
    }
}
