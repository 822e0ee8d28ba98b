/*
 * Carries a prescription's provider, NDC, warning labels, education items and optional lifecycle
 * across Android parcels. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR sends unparceling to that constructor, so adding or
 * reordering a field means changing both in step.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.PatientEducation
import com.module.core.models.Provider

data class PrescriptionDetails (
    val provider: Provider?,
    val ndc: String,
    val warningLabels: List<String>,
    val patientEducation: List<PatientEducation>,
    val prescriptionLifecycle: DetailPrescriptionLifecycle? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Provider.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        MutableList(parcel.readInt()) { PatientEducation.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { DetailPrescriptionLifecycle.CREATOR.createFromParcel(parcel) }
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (provider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            provider.writeToParcel(parcel, flags)
        }
        parcel.writeString(ndc)
        parcel.writeStringList(warningLabels)
        parcel.writeInt(patientEducation.size)
        patientEducation.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (prescriptionLifecycle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescriptionLifecycle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionDetails> {
        override fun createFromParcel(parcel: Parcel): PrescriptionDetails {
            return PrescriptionDetails(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
