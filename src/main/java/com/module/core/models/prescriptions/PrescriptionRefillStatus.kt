/*
 * Parcelable holder for the refill-status flag and texts shown for a prescription. writeToParcel
 * writes one int for the badge flag, then the three strings in declared order. CREATOR reads them
 * back in that same order, so any added or reordered field must change both sides together.
 * Otherwise later strings would land in the wrong properties. Any non-zero int reads back as true.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable

data class PrescriptionRefillStatus(
    val showNewBadge: Boolean = false,
    val refillRequestedStatusText: String? = null,
    val processRefillRequestedStatus: String? = null,
    val processRefillRequestedStatusText: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (showNewBadge) 1 else 0)
        writeString(refillRequestedStatusText)
        writeString(processRefillRequestedStatus)
        writeString(processRefillRequestedStatusText)
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionRefillStatus> {
        override fun createFromParcel(source: Parcel) =
            PrescriptionRefillStatus(
                showNewBadge = source.readInt() != 0,
                refillRequestedStatusText = source.readString(),
                processRefillRequestedStatus = source.readString(),
                processRefillRequestedStatusText = source.readString(),
            )

        override fun newArray(size: Int): Array<PrescriptionRefillStatus?> = arrayOfNulls(size)
    }
}
