package com.rennolin.capsule.ui.deliveryaddressmapverification.navigation

import android.os.Parcel
import android.os.Parcelable
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.core.models.OrderDetail
import com.module.core.models.OrderSummary

/**
 * Arguments needed for the delivery address verification screens
 *
 * [orderId]: The order id currently being rescheduled
 * [source]: The source of the current rescheduling request
 * [orderDetails]: Order details
 * [orderSummary]: Currently editing order information
 * [isDoorman]: Whether the customer has a doorman
 * [instructions]: The delivery instructions that the user added/edited
 */
data class OrderDeliveryVerificationFragmentArguments(
    val orderId: String,
    val source: RescheduleSource,
    val orderDetails: OrderDetail? = null,
    val orderSummary: OrderSummary? = null,
    val isDoorman: Boolean,
    val instructions: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this order, and createFromParcel reads them in the same order; reorder
     * both together or values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        // Stored by enum name, so renaming a RescheduleSource constant makes valueOf throw on
        // parcels written before.
        parcel.writeString(source.name)
        parcel.writeParcelable(orderDetails, flags)
        parcel.writeParcelable(orderSummary, flags)
        // Written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (isDoorman) 1 else 0)
        parcel.writeString(instructions)
    }

    /**
     * Android finds the creator through a static CREATOR field; naming the companion CREATOR
     * supplies it.
     */
    companion object CREATOR : Parcelable.Creator<OrderDeliveryVerificationFragmentArguments> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryVerificationFragmentArguments {
            return OrderDeliveryVerificationFragmentArguments(
                parcel.readString()!!,
                RescheduleSource.valueOf(parcel.readString()!!),
                parcel.readParcelable(OrderDeliveryVerificationFragmentArguments::class.java.classLoader),
                parcel.readParcelable(OrderDeliveryVerificationFragmentArguments::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDeliveryVerificationFragmentArguments?> {
            return arrayOfNulls(size)
        }
    }
}
