/*
 * Enum of the two over-the-counter item sources, made able to travel in an Android Parcel.
 * writeToParcel writes the constant's name as a string. The Creator reads that string back with
 * valueOf, so the name is the only data carried.
 */
package com.module.api.data

import android.os.Parcel
import android.os.Parcelable

enum class OTCItemsSource: Parcelable{
    ESSENTIALS,UPSELL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }
    class Creator : Parcelable.Creator<OTCItemsSource>{
        override fun createFromParcel(parcel: Parcel): OTCItemsSource {
            // A null string or an unknown name throws here, so writer and reader must use the same
            // constant names.
            return OTCItemsSource.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OTCItemsSource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Static field Android looks up when reading this type from a Parcel
        @JvmField
        val CREATOR: Parcelable.Creator<OTCItemsSource> = Creator()
    }
}
