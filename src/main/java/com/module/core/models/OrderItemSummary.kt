/*
 * Parcelable pair of an item id and name, written and read as two strings.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class OrderItemSummary(
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // createFromParcel reads the two values back in this same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    /**
     * Named CREATOR, the companion the Parcelable machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderItemSummary> {
        override fun createFromParcel(parcel: Parcel): OrderItemSummary {
            // A null string in the parcel throws here, as both fields are non-null.
            return OrderItemSummary(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderItemSummary?> {
            return arrayOfNulls(size)
        }
    }
}
