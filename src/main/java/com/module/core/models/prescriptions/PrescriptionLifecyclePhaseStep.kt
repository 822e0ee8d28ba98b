/*
 * Stores one lifecycle step's completion date and display text, both as nullable strings.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable

data class PrescriptionLifecyclePhaseStep(
    val dateCompleted: String?,
    val displayText: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString and readString carry null themselves. The constructor reads dateCompleted
        // and then displayText, so swapping either order would exchange the two values.
        parcel.writeString(dateCompleted)
        parcel.writeString(displayText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionLifecyclePhaseStep> {
        override fun createFromParcel(parcel: Parcel): PrescriptionLifecyclePhaseStep {
            return PrescriptionLifecyclePhaseStep(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionLifecyclePhaseStep?> {
            return arrayOfNulls(size)
        }
    }

}
