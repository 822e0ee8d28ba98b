/*
 * Describes an over-the-counter item for sale and parcels its thirteen fields in declaration
 * order. Nullable strings and the nullable image list rely on Parcel's own null handling, while
 * the optional badge is preceded by a presence Int so the reader knows whether badge fields
 * follow. The constructor and writeToParcel must list fields in the same order and with the same
 * types.
 */
package com.module.core.models.otc

import android.os.Parcel
import android.os.Parcelable

/**
 * OTC Item data model.
 *
 * Represents an over-the-counter medicine available for purchase.
 */
data class OTCItem(
    val id: String,
    val name: String,
    val description: String,
    val dosage: String?,
    val price: Float,
    val maxQuantity: Int,
    val minQuantity: Int,
    val unavailableReasons: List<String>,
    val imageURL: String?,
    val imageURLs: List<String>?,
    val pharmacistNotes: String?,
    val activeIngredients: String?,
    val badge: OTCItemBadge?
) : Parcelable {
    /**
     * unavailableReasons is asserted non-null, so a null list there throws; for the badge, a
     * leading 0 means null with nothing more read, and any other value means badge fields follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OTCItemBadge.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(dosage)
        dest.writeFloat(price)
        dest.writeInt(maxQuantity)
        dest.writeInt(minQuantity)
        dest.writeStringList(unavailableReasons)
        dest.writeString(imageURL)
        dest.writeStringList(imageURLs)
        dest.writeString(pharmacistNotes)
        dest.writeString(activeIngredients)
        // The 0 or 1 flag precedes the badge so the constructor knows whether to read it.
        if (badge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        const val DEFAULT_MIN_QUANTITY = 1

        @JvmField val CREATOR: Parcelable.Creator<OTCItem> = object : Parcelable.Creator<OTCItem> {
            override fun createFromParcel(parcel: Parcel) = OTCItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OTCItem>(size)
        }
    }
}
