/*
 * Models one reschedule entry as an optional name and an optional price, both parcelled as plain
 * strings in a fixed order.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class RescheduleItem(
    val name: String? = null,
    val price: String? = null
) : Parcelable {

    /**
     * Reads name and then price to match writeToParcel. Nulls written by writeString come back as
     * null.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        price = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
    }

    /**
     * Reschedule's Parcel constructor calls this CREATOR once for each list item.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RescheduleItem> {
            override fun createFromParcel(parcel: Parcel): RescheduleItem {
                return RescheduleItem(parcel)
            }

            override fun newArray(size: Int): Array<RescheduleItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
