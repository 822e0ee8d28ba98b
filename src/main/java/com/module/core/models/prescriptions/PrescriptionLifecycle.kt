/*
 * Holds optional lifecycle progress values and parcels them: a maximum phase count, a bar state,
 * the current phase and a phase date. writeToParcel and the parcel constructor mirror each other
 * field by field, so the read order must track the write order exactly.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime

data class PrescriptionLifecycle(
    val prescriptionLifecycleMaxPhaseCount: Int? = null,
    val prescriptionLifecycleBarState: PrescriptionLifecycleBarState? = null,
    val prescriptionLifecycleCurrentPhase: Int? = null,
    val phaseDate: ZonedDateTime? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { PrescriptionLifecycleBarState.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readSerializable() as ZonedDateTime?
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (prescriptionLifecycleMaxPhaseCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prescriptionLifecycleMaxPhaseCount)
        }
        if (prescriptionLifecycleBarState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(prescriptionLifecycleBarState.name)
        }
        if (prescriptionLifecycleCurrentPhase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prescriptionLifecycleCurrentPhase)
        }
        // Serializable writing handles a null date on its own, so this field needs no presence
        // flag.
        parcel.writeSerializable(phaseDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionLifecycle> {
        override fun createFromParcel(parcel: Parcel): PrescriptionLifecycle {
            return PrescriptionLifecycle(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionLifecycle?> {
            return arrayOfNulls(size)
        }
    }
}
