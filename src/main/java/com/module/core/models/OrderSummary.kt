/*
 * Holds an order's status, item summaries, completion time, delivery method and optional
 * reschedule, and writes these to and reads them from a Parcel. Nested values are written inline:
 * the items as a count followed by each item, and the nullable reschedule behind a 1/0 presence
 * flag. createFromParcel must therefore consume them in exactly this sequence.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import com.module.core.utils.time.DeliveryMethod
import java.time.ZonedDateTime

data class OrderSummary(
    val id: String,
    val status: OrderStatus,
    val statusText: String,
    val statusLastUpdated: String,
    val items: List<OrderItemSummary>,
    val completedAt: ZonedDateTime?,
    val deliveryMethod: DeliveryMethod,
    val reschedule: Reschedule? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The status is stored by its enum name and restored with valueOf, so an unrecognised name
        // makes the read throw IllegalArgumentException.
        parcel.writeString(status.name)
        parcel.writeString(statusText)
        parcel.writeString(statusLastUpdated)
        // The count prefix tells the reader how many items follow. For example, two items write 2,
        // then the first item's fields, then the second item's.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        // completedAt goes through Java serialization. A null value is written as null and read
        // back as null.
        parcel.writeSerializable(completedAt)
        parcel.writeParcelable(deliveryMethod, flags)
        if (reschedule != null) {
            parcel.writeInt(1)
            reschedule.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel): OrderSummary {
            // With a count of 0 the range 1..0 is empty, so no items are read and the list stays
            // empty.
            return OrderSummary(
                parcel.readString()!!,
                OrderStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<OrderItemSummary>().apply {
                    (1..parcel.readInt()).forEach { add(OrderItemSummary.createFromParcel(parcel)) }
                },
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readParcelable<DeliveryMethod>(OrderSummary::class.java.classLoader)!!,
                when (parcel.readInt()) {
                    // A flag of 0 means no reschedule fields were written. Any other value means
                    // they follow immediately.
                    0 -> null
                    else -> Reschedule.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
