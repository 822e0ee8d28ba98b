/*
 * Carries a pharmacy's name, street and phone through a Parcel as three nullable strings, read
 * back by the parcel constructor in the same order writeToParcel writes them.
 */
package com.module.core.models.healthprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * Pharmacy details.
 */
data class HealthProfilePharmacy(
    val name: String?,
    val street: String?,
    val phone: String?
) : Parcelable {
    /**
     * No non-null assertion here, since every field may be null and readString returns null for a
     * written null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(street)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HealthProfilePharmacy> {
        override fun createFromParcel(parcel: Parcel): HealthProfilePharmacy {
            return HealthProfilePharmacy(parcel)
        }

        override fun newArray(size: Int): Array<HealthProfilePharmacy?> {
            return arrayOfNulls(size)
        }
    }
}
