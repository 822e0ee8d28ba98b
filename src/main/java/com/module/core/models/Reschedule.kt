/*
 * Holds an optional title, description, reason and call to action plus a required list of
 * RescheduleItem entries, and makes the whole structure Parcelable. writeToParcel writes the three
 * strings, the call to action, then the item count and each item, and the private constructor
 * reads them back in the same order. Reschedule builds each item with RescheduleItem's CREATOR
 * directly, so the two formats are tied together.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class Reschedule(
    val title: String? = null,
    val description: String? = null,
    val reason: String? = null,
    val cta: CallToAction? = null,
    val items: List<RescheduleItem>
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        description = parcel.readString(),
        reason = parcel.readString(),
        cta = parcel.readParcelable(Reschedule::class.java.classLoader),
        items = mutableListOf<RescheduleItem>().also {
            // The count written before the items says how many to read. For example, 2 gives two
            // item reads and 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) { _ -> it.add(RescheduleItem.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(reason)
        // A null call to action is written as null and comes back as null from readParcelable.
        parcel.writeParcelable(cta, flags)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Reschedule> {
            override fun createFromParcel(parcel: Parcel): Reschedule {
                return Reschedule(parcel)
            }

            override fun newArray(size: Int): Array<Reschedule?> {
                return arrayOfNulls(size)
            }
        }
    }

}
