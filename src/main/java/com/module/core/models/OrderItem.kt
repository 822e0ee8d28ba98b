/*
 * Carries one ordered product with its price and refrigeration flag, and copies it to and from an
 * Android Parcel. writeToParcel and createFromParcel must list the fields in the same order, or
 * each read lands on the wrong value.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
    val id: String,
    val name: String,
    val formattedQuantity: String?,
    val dosage: String?,
    val priceInDollars: Float,
    val isRefrigerationRequired: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(formattedQuantity)
        parcel.writeString(dosage)
        parcel.writeFloat(priceInDollars)
        // The Boolean travels as an Int: true writes 1 and false writes 0. On reading, any
        // non-zero value counts as true.
        parcel.writeInt(if (isRefrigerationRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            // Reads follow the write order exactly. The !! on id and name throws if a null string
            // is found in those slots.
            return OrderItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
