/*
 * Describes a shipping option and flattens it into a Parcel and back; createFromParcel must read
 * fields in exactly the order writeToParcel writes them, or values land in the wrong properties.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShippingOption(
    val key: String,
    val name: String,
    val description: String?,
    val priceInDollars: Float,
    val showPrice: Boolean?,
): Parcelable {

    companion object CREATOR : Parcelable.Creator<ShippingOption> {
        /**
         * Key and name are read with non-null assertions, so a null string in either slot throws;
         * for showPrice, the ints 1 then 0 give false and a lone 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) =
            ShippingOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readFloat(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<ShippingOption?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeFloat(priceInDollars)
        // A leading 1 marks a present value, a lone 0 marks null
        showPrice?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

    }
}
