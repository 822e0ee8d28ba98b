/*
 * Parcels a badge as its id and name strings, written and read in that order.
 */
package com.module.core.models.otc

import android.os.Parcel
import android.os.Parcelable

/**
 * Badge shown on an OTC item, e.g. "New" or "Buy 2, get 1 Free".
 */
data class OTCItemBadge(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * The order must mirror writeToParcel (id, then name). Swapping either side silently exchanges
     * the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * newArray leaves every slot null.
     */
    companion object CREATOR : Parcelable.Creator<OTCItemBadge> {
        override fun createFromParcel(parcel: Parcel) = OTCItemBadge(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OTCItemBadge>(size)
    }
}
