/*
 * Describes a patient with a name, a primary flag and optional health details, and copies it into
 * and out of a Parcel in one fixed field order. The nullable strings go straight through
 * writeString and readString, which carry null themselves. The nullable isPregnant Boolean needs a
 * separate presence Int before its value.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class Patient(
    val id: String,
    val firstName: String,
    val lastName: String,
    val isPrimary: Boolean,
    val birthdate: String? = null,
    val sex: String? = null,
    val isPregnant: Boolean? = null,
    val allergies: String? = null,
    val medicalConditions: String? = null,
    val otherMedications: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(if (isPrimary) 1 else 0)
        parcel.writeString(birthdate)
        parcel.writeString(sex)
        // The three states become Ints: null writes a single 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isPregnant != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isPregnant) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(allergies)
        parcel.writeString(medicalConditions)
        parcel.writeString(otherMedications)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Patient> {
        /**
         * Text constants on the companion object, reachable as Patient.None and Patient.Unknown.
         */
        const val None = "None"
        const val Unknown = "Unknown"
        override fun createFromParcel(parcel: Parcel): Patient {
            // Reads mirror writeToParcel. The !! on id and the two names throws if those slots
            // hold null.
            return Patient(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // A presence flag of 0 means no second Int was written, so the read must not
                    // consume one here, or allergies and the later fields would shift.
                    0 -> null
                    else -> parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Patient?> {
            return arrayOfNulls(size)
        }
    }
}
