/*
 * Pairs a header with its medications and flattens both into a Parcel: the header string, then a
 * count, then each medication written inline in list order.
 */
package com.module.core.models.healthprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * Group of medications shown under a header.
 */
data class HealthProfileMedicationGroup(
    val headerName: String,
    val medications: List<HealthProfileMedication>
) : Parcelable {
    /**
     * headerName is non-null, so a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<HealthProfileMedication>().apply {
            // The count written by writeToParcel sets how many medications are read back; with 0
            // the list stays empty.
            val count = parcel.readInt()
            for (i in 0 until count) {
                add(HealthProfileMedication.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerName)
        parcel.writeInt(medications.size)
        medications.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HealthProfileMedicationGroup> {
        override fun createFromParcel(parcel: Parcel): HealthProfileMedicationGroup {
            return HealthProfileMedicationGroup(parcel)
        }

        override fun newArray(size: Int): Array<HealthProfileMedicationGroup?> {
            return arrayOfNulls(size)
        }
    }
}
