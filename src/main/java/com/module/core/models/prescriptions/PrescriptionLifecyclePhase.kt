/*
 * Pairs an optional call to action with an optional list of steps and parcels both. The
 * constructor reads them back in the same order that writeToParcel writes them.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.CallToAction

data class PrescriptionLifecyclePhase(
    val cta: CallToAction?,
    val stateSteps: List<PrescriptionLifecyclePhaseStep>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PrescriptionLifecyclePhase::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { MutableList(parcel.readInt()) { PrescriptionLifecyclePhaseStep.CREATOR.createFromParcel(parcel) } }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cta, flags)
        // A 0 flag marks a null list. An empty list writes 1 and then a size of 0, so null and
        // empty stay distinct after unparceling.
        if (stateSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateSteps.size)
            stateSteps.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionLifecyclePhase> {
        override fun createFromParcel(parcel: Parcel): PrescriptionLifecyclePhase {
            return PrescriptionLifecyclePhase(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionLifecyclePhase?> {
            return arrayOfNulls(size)
        }
    }

}
