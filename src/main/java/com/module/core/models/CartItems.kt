/*
 * Holds a cart's prescriptions and over-the-counter item quantities, derives counts and id lists
 * from them, and passes the cart between Android components as a Parcelable. Counts are per unit:
 * two prescriptions plus items at quantities 2 and 3 give totalItemQuantity 7. writeToParcel
 * writes a prescription count, then each prescription, then an item count, then each item followed
 * by its quantity. createFromParcel reads that same sequence back, so the two must change
 * together.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.otc.OTCItem
import com.module.core.models.prescriptions.ActivePrescription

data class CartItems(
    val prescriptions: Set<ActivePrescription>,
    val otcItems: Map<OTCItem, Int> = emptyMap() // OTCItem to quantity mapping
) : Parcelable {

    // Convenience property to get prescription count
    val prescriptionItemCount: Int
        get() = prescriptions.size

    // Convenience property to get OTC item count
    val otcItemCount: Int
        get() = otcItems.values.sum()

    // Total items count
    val totalItemQuantity: Int
        get() = prescriptionItemCount + otcItemCount

    /**
     * Prescriptions whose medication id is null are left out, so this list can be shorter than
     * prescriptionItemCount.
     */
    val patientMedicationIds: List<String>
        get() = prescriptions.mapNotNull { it.patientMedicationId }.toList()

    val prescriptionFulfillmentIds: List<String>
        get() = prescriptions.mapNotNull { it.prescriptionFulfillmentId }.toList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write prescriptions
        dest.writeInt(prescriptions.size)
        prescriptions.forEach { prescription ->
            prescription.writeToParcel(dest, flags)
        }

        // Write OTC items map
        dest.writeInt(otcItems.size)
        otcItems.forEach { (otcItem, quantity) ->
            otcItem.writeToParcel(dest, flags)
            // The quantity directly follows its item, which is the order createFromParcel reads
            // them in.
            dest.writeInt(quantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartItems> {
        override fun createFromParcel(parcel: Parcel): CartItems {
            // Read prescriptions
            val prescriptionSize = parcel.readInt()
            // Reading into a set drops any prescription equal to one already read.
            val prescriptions = mutableSetOf<ActivePrescription>()
            repeat(prescriptionSize) {
                prescriptions.add(ActivePrescription.CREATOR.createFromParcel(parcel))
            }

            // Read OTC items
            val otcSize = parcel.readInt()
            val otcItems = mutableMapOf<OTCItem, Int>()
            repeat(otcSize) {
                val otcItem = OTCItem.CREATOR.createFromParcel(parcel)
                val quantity = parcel.readInt()
                // A repeated item replaces the earlier quantity rather than adding to it.
                otcItems[otcItem] = quantity
            }

            return CartItems(prescriptions, otcItems)
        }

        override fun newArray(size: Int): Array<CartItems?> {
            return arrayOfNulls(size)
        }
    }
}
