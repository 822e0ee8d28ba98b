/*
 * Parcels a patient together with that patient's cart items. The writer emits the patient, then
 * the item count, then each item, and Creator reads them back in that order. There are no presence
 * flags because neither field can be null.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.Patient
import com.module.core.models.cart.CartItem
import kotlinx.parcelize.parcelableCreator

data class PrescriptionCartItem(
    val patient: Patient,
    val items: List<CartItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        patient.writeToParcel(out, flags)
        // The count tells the reader how many items to rebuild, and it may be zero.
        out.writeInt(items.size)

        for(item in items) {
            item.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PrescriptionCartItem> {
        override fun createFromParcel(parcel: Parcel): PrescriptionCartItem {
            val patient = Patient.CREATOR.createFromParcel(parcel)
            val itemsSize = parcel.readInt()

            val items = ArrayList<CartItem>(itemsSize).apply {
                for(i in 0 until itemsSize) {
                    // parcelableCreator looks up CartItem's CREATOR, and each item must be read
                    // exactly as CartItem.writeToParcel wrote it.
                    this.add(parcelableCreator<CartItem>().createFromParcel(parcel))
                }
            }

            return PrescriptionCartItem(patient, items)
        }

        override fun newArray(size: Int): Array<PrescriptionCartItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionCartItem> = Creator()
    }
}
