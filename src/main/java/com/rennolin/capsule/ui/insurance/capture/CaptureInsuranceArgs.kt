/*
 * Carries a list of ActiveInsurance as Parcelable arguments, written as a count followed by each
 * element and rebuilt in the same order by the nested Creator exposed as CREATOR.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.os.Parcel
import android.os.Parcelable

import com.module.core.models.ActiveInsurance

data class CaptureInsuranceArgs(
    val activeInsurance: List<ActiveInsurance>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many elements to read back.
        parcel.writeInt(activeInsurance.size)
        activeInsurance.forEach { parcel.writeParcelable(it, flags) }
    }

    class Creator : Parcelable.Creator<CaptureInsuranceArgs> {
        // Elements are taken as read, without null checks.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CaptureInsuranceArgs = CaptureInsuranceArgs(List(parcel.readInt()) { parcel.readParcelable<ActiveInsurance>(CaptureInsuranceArgs::class.java.classLoader) } as List<ActiveInsurance>)
        override fun newArray(size: Int): Array<CaptureInsuranceArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureInsuranceArgs> = Creator()
    }
}
