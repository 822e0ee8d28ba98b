/*
 * Holds a current and maximum step count and parcels them as two ints, currentStep first;
 * createFromParcel reads them in that same order, so changing only one side would swap the values.
 */
package com.module.core.models

import android.os.Parcel
import android.os.Parcelable

data class Step(
    val currentStep: Int,
    val maxSteps: Int,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            return Step(
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currentStep)
        dest.writeInt(maxSteps)
    }
}
