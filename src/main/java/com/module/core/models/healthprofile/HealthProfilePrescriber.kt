/*
 * Carries a prescriber's first and last name across a Parcel. writeToParcel writes the two strings
 * and the Parcel constructor reads them back in that same order.
 */
package com.module.core.models.healthprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * Prescriber (doctor) of a health profile medication.
 */
data class HealthProfilePrescriber(
    val firstName: String,
    val lastName: String
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. Non-null fields never write null, so the !! only
     * fails on a parcel not written by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcelable machinery finds it. newArray returns an array of nulls for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<HealthProfilePrescriber> {
        override fun createFromParcel(parcel: Parcel): HealthProfilePrescriber {
            return HealthProfilePrescriber(parcel)
        }

        override fun newArray(size: Int): Array<HealthProfilePrescriber?> {
            return arrayOfNulls(size)
        }
    }
}
