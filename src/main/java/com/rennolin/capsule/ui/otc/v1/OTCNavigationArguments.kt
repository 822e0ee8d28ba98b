/*
 * Wraps an OTC category in a hand-written Parcelable so it can travel as a navigation argument;
 * the category is the only value written and read back.
 */
package com.rennolin.capsule.ui.otc.v1

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.OTCCategory

data class OTCNavigationArguments(
    val category: OTCCategory,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(category, flags)
    }

    companion object CREATOR : Parcelable.Creator<OTCNavigationArguments> {
        override fun createFromParcel(parcel: Parcel): OTCNavigationArguments {
            // Reads must mirror writeToParcel's order. A null category here throws from the
            // non-null assertion instead of building an argument without one.
            return OTCNavigationArguments(parcel.readParcelable(OTCNavigationArguments::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<OTCNavigationArguments?> {
            return arrayOfNulls(size)
        }
    }
}
