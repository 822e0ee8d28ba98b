/*
 * Pairs an OTCItem with a chosen quantity and exposes the item's fields directly on the pair.
 * Parcelling writes the item first and then the quantity as an int, and reading restores them in
 * that same order.
 */
package com.module.core.models.otc

import android.os.Parcel
import android.os.Parcelable

data class OTCItemWithQuantity(
    val item: OTCItem,
    val quantity: Int,
): Parcelable {
    /**
     * These are read from item when the constructor runs, so copy() with a different item
     * refreshes them.
     */
    val id = item.id
    val name = item.name
    val description = item.description
    val dosage = item.dosage
    val price = item.price
    val maxQuantity = item.maxQuantity
    val minQuantity = item.minQuantity
    val unavailableReasons = item.unavailableReasons
    val imageURL = item.imageURL
    val imageURLs = item.imageURLs
    val pharmacistNotes = item.pharmacistNotes
    val activeIngredients = item.activeIngredients
    val badge = item.badge

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        item.writeToParcel(dest, flags)
        dest.writeInt(quantity)
    }

    companion object CREATOR : Parcelable.Creator<OTCItemWithQuantity> {
        /**
         * The item must be read before the quantity to match writeToParcel; swapping the two would
         * misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): OTCItemWithQuantity {
            return OTCItemWithQuantity(
                item = OTCItem.CREATOR.createFromParcel(parcel),
                quantity = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OTCItemWithQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
