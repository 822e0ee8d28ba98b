/*
 * Medication record that can be passed in an Android Parcel and can report whether it is
 * controlled. writeToParcel and CREATOR must agree field for field: three strings, then two
 * booleans encoded as ints.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class Medication(
    val primaryName: String,
    val hiclSeqno: String?,
    val controlSchedule: String?,
    val eligibleForTransfer: Boolean,
    val doctorRequiredForTransfer: Boolean
) : Parcelable {

    companion object {
        private const val NON_CONTROL = "non-control"

        @JvmField
        val CREATOR: Parcelable.Creator<Medication?> = object : Parcelable.Creator<Medication?> {
            override fun createFromParcel(parcel: Parcel): Medication {
                return Medication(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Medication?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isControlledMedication(): Boolean {
        // A null schedule and the exact value of NON_CONTROL both mean not controlled. The
        // comparison is case-sensitive, so "Non-Control" or any other string counts as controlled.
        return controlSchedule != null && controlSchedule != NON_CONTROL
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primaryName)
        parcel.writeString(hiclSeqno)
        parcel.writeString(controlSchedule)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (eligibleForTransfer) 1 else 0)
        parcel.writeInt(if (doctorRequiredForTransfer) 1 else 0)
    }
}
