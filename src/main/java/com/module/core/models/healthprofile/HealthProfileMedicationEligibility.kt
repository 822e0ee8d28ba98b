/*
 * Holds two transfer flags for a medication and moves them through an Android Parcel, each Boolean
 * written as an Int of 1 or 0.
 */
package com.module.core.models.healthprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * Medication eligibility for prescription transfer.
 */
data class HealthProfileMedicationEligibility(
    val isDoctorRequiredForTransfer: Boolean,
    val isEligibleForTransfer: Boolean
) : Parcelable {
    /**
     * Reads the doctor flag first, then the eligibility flag, matching writeToParcel; any nonzero
     * Int counts as true, and swapping either order would silently swap the flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDoctorRequiredForTransfer) 1 else 0)
        parcel.writeInt(if (isEligibleForTransfer) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HealthProfileMedicationEligibility> {
        override fun createFromParcel(parcel: Parcel): HealthProfileMedicationEligibility {
            return HealthProfileMedicationEligibility(parcel)
        }

        override fun newArray(size: Int): Array<HealthProfileMedicationEligibility?> {
            return arrayOfNulls(size)
        }
    }
}
