/*
 * Immutable title-and-text pair that travels between Android components as a Parcelable;
 * writeToParcel and the CREATOR must handle the two strings in the same order, title first.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class PatientEducation(
    val title: String,
    val text: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeString(text)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PatientEducation> =
            object : Parcelable.Creator<PatientEducation> {
                // Both reads assert non-null, which holds because writeToParcel writes both
                // non-null fields.
                override fun createFromParcel(parcel: Parcel) = PatientEducation(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<PatientEducation?> = arrayOfNulls(size)
            }
    }
}
