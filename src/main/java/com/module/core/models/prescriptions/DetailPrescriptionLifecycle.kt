/*
 * Carries a prescription's lifecycle state (current phase number, bar state, phase list and icon
 * state) between Android components as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the four fields in the same order, because a Parcel is read
 * back strictly in sequence. Enum fields travel as their constant names. Each phase is written and
 * read by PrescriptionLifecyclePhase's own parcel code.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.CurrentPhaseIconState

data class DetailPrescriptionLifecycle(
    val prescriptionLifecycleCurrentPhase: Int? = null,
    val prescriptionLifecycleBarState: PrescriptionLifecycleBarState? = null,
    val prescriptionLifecyclePhases: List<PrescriptionLifecyclePhase>? = null,
    val currentPhaseIconState: CurrentPhaseIconState? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (prescriptionLifecycleCurrentPhase == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prescriptionLifecycleCurrentPhase)
        }

        if (prescriptionLifecycleBarState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by name, so the reader can only rebuild it if a constant with
            // that exact name still exists.
            out.writeString(prescriptionLifecycleBarState.name)
        }

        if (prescriptionLifecyclePhases == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read, and an empty
            // list (flag 1, size 0) stays distinct from null (flag 0).
            out.writeInt(prescriptionLifecyclePhases.size)

            for (prescriptionLifecyclePhase in prescriptionLifecyclePhases) {
                prescriptionLifecyclePhase.writeToParcel(out, flags)
            }
        }

        if (currentPhaseIconState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(currentPhaseIconState.name)
        }
    }

    class Creator : Parcelable.Creator<DetailPrescriptionLifecycle> {
        override fun createFromParcel(parcel: Parcel): DetailPrescriptionLifecycle {
            // Each flag readInt() runs before the value readInt(), so reads consume the parcel in
            // the same order writeToParcel produced it.
            val prescriptionLifecycleCurrentPhase = if (parcel.readInt() == 0) null else parcel.readInt()
            // The flag guarantees a name follows, which makes !! safe here, but valueOf throws
            // IllegalArgumentException if no enum constant has that name.
            val prescriptionLifecycleBarState = if (parcel.readInt() == 0) null else PrescriptionLifecycleBarState.valueOf(parcel.readString()!!)
            val prescriptionLifecyclePhases = if (parcel.readInt() == 0) null else {
                val phasesSize = parcel.readInt()
                ArrayList<PrescriptionLifecyclePhase>(phasesSize).apply {
                    for (i in 0 until phasesSize){
                        // Each call must consume exactly what the matching writeToParcel wrote, or
                        // every field after the list reads from the wrong offset.
                        this.add(PrescriptionLifecyclePhase.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val currentPhaseIconState = if (parcel.readInt() == 0) null else CurrentPhaseIconState.valueOf(parcel.readString()!!)

            return DetailPrescriptionLifecycle(prescriptionLifecycleCurrentPhase, prescriptionLifecycleBarState, prescriptionLifecyclePhases, currentPhaseIconState)
        }

        override fun newArray(size: Int): Array<DetailPrescriptionLifecycle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailPrescriptionLifecycle> = Creator()
    }
}
