/*
 * Holds a courier's optional phone, name and tracking URL so they can be passed between Android
 * components as a Parcelable.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class Courier(
    val phone: String?,
    val name: String?,
    val trackingURL: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(name)
        dest.writeString(trackingURL)
    }

    companion object CREATOR : Parcelable.Creator<Courier> {
        /**
         * Reads the fields in the order writeToParcel wrote them: phone, name, tracking URL. A
         * null value comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Courier {
            return Courier(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Courier?> {
            return arrayOfNulls(size)
        }
    }
}
