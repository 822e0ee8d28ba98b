/*
 * Parcelable record of a submitted insurance item with an optional id, an optional pending flag
 * and a submission time. writeToParcel and the CREATOR share one field order: id, a presence
 * marker, the flag when present, then the timestamp.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class PendingInsurance(
    val id: String?,
    val pending: Boolean?,
    val submittedOn: ZonedDateTime
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // A 0 marker means pending is null and no second int follows, so the reader must check it
        // before reading the flag.
        writeInt(
            if (pending == null) 0 else 1
        )
        pending?.let { writeInt(if (it) 1 else 0) }
        writeSerializable(submittedOn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingInsurance> = object : Parcelable.Creator<PendingInsurance> {
            override fun createFromParcel(parcel: Parcel) =
                PendingInsurance(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readSerializable() as ZonedDateTime
                )

            override fun newArray(size: Int) = arrayOfNulls<PendingInsurance>(size)
        }
    }
}
