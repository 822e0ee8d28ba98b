/*
 * Holds a coordinate pair that can be passed in an Android Parcel and can round-trip through
 * "lat,lng" text, which toString writes and tryParse reads back.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class LatLng(val latitude: Double, val longitude: Double) : Parcelable {

    override fun toString(): String {
        return "${latitude.toString()},${longitude.toString()}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng?> = object : Parcelable.Creator<LatLng?> {

            override fun createFromParcel(parcel: Parcel): LatLng {
                // Reads latitude before longitude, the order writeToParcel writes them; reversing
                // either side would transpose the coordinates.
                return LatLng(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LatLng?> {
                return arrayOfNulls(size)
            }
        }

        fun tryParse(str: String): LatLng? {
            // Tokens that are not numbers are dropped rather than rejected, so " 1.5, 2.5 " and
            // "1.5,x,2.5" both give LatLng(1.5, 2.5), while "1.5" gives null.
            val components = str.split(",").mapNotNull { token ->
                token.trim().toDoubleOrNull()
            }

            if (components.size != 2) {
                return null
            }

            return LatLng(components[0], components[1])
        }
    }
}
