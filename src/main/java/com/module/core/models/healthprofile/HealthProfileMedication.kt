/*
 * Describes one health-profile medication, with display text, a transfer category and Parcel
 * round-tripping. The is-checks combine the nested eligibility flags with isFilledByCapsule to
 * sort a medication into a category. writeToParcel and Creator.createFromParcel must handle fields
 * in the same order, including the nested eligibility, pharmacy and prescriber data.
 * fromMedication builds an instance from a Medication and blanks most fields.
 */
package com.module.core.models.healthprofile

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.Medication
import java.util.UUID

data class HealthProfileMedication(
    val id: String = UUID.randomUUID().toString(),
    val patientMedicationId: String?,
    val externalId: String?,
    val gcn: String?,
    val primaryName: String,
    val strength: String?,
    val dosageFormLabel: String?,
    val lastFillDate: String?,
    val isFilledByCapsule: Boolean,
    val hiclSequence: String?,
    val eligibility: HealthProfileMedicationEligibility,
    val pharmacy: HealthProfilePharmacy?,
    val prescriber: HealthProfilePrescriber?
) : Parcelable {

    fun getFormattedNameAndDosage(): String = "$primaryName ${getDosageAndQuantity()}"

    /**
     * Adds a space only when strength is non-blank: "10 mg" and "tablet" give "10 mg tablet", a
     * null strength gives "tablet", and both empty give an empty string.
     */
    fun getDosageAndQuantity(): String {
        val spaceBetweenStrengthAndForm = if (strength.isNullOrBlank()) "" else " "
        return "${strength.orEmpty()}$spaceBetweenStrengthAndForm${dosageFormLabel.orEmpty()}"
    }

    /**
     * Requires eligible, no doctor required and not capsule-filled, so an eligible capsule-filled
     * medication is neither transferable nor controlled.
     */
    fun isTransferableMedication(): Boolean {
        return eligibility.isEligibleForTransfer &&
            !eligibility.isDoctorRequiredForTransfer &&
            !isFilledByCapsule
    }

    fun isControlledMedication(): Boolean {
        return eligibility.isEligibleForTransfer &&
            eligibility.isDoctorRequiredForTransfer &&
            !isFilledByCapsule
    }

    fun isCapsuleFilledMedication(): Boolean = isFilledByCapsule

    /**
     * Ignores isFilledByCapsule, so an ineligible capsule-filled medication is both unavailable
     * and capsule-filled.
     */
    fun isUnavailableMedication(): Boolean {
        return !eligibility.isEligibleForTransfer
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(patientMedicationId)
        parcel.writeString(externalId)
        parcel.writeString(gcn)
        parcel.writeString(primaryName)
        parcel.writeString(strength)
        parcel.writeString(dosageFormLabel)
        parcel.writeString(lastFillDate)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isFilledByCapsule) 1 else 0)
        parcel.writeString(hiclSequence)
        eligibility.writeToParcel(parcel, flags)
        // A 0 or 1 marker comes before each optional object so the reader knows whether to parse
        // it, and both sides must keep this order.
        if (pharmacy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pharmacy.writeToParcel(parcel, flags)
        }
        if (prescriber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescriber.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HealthProfileMedication> {
        override fun createFromParcel(parcel: Parcel): HealthProfileMedication {
            return HealthProfileMedication(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                HealthProfileMedicationEligibility.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HealthProfilePharmacy.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HealthProfilePrescriber.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HealthProfileMedication?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthProfileMedication> = Creator()

        /**
         * Each call gets a fresh random id from the default. Strength and form are empty, so
         * getDosageAndQuantity returns "" and getFormattedNameAndDosage ends with a trailing
         * space.
         */
        fun fromMedication(medication: Medication): HealthProfileMedication {
            return with(medication) {
                // Eligibility copies the Medication's two transfer flags, pharmacy is always built
                // from "contact customer" and two nulls, and prescriber is null.
                HealthProfileMedication(
                    patientMedicationId = null,
                    externalId = null,
                    gcn = null,
                    primaryName = primaryName,
                    strength = "",
                    dosageFormLabel = "",
                    lastFillDate = null,
                    isFilledByCapsule = false,
                    hiclSequence = hiclSeqno,
                    eligibility = HealthProfileMedicationEligibility(
                        isDoctorRequiredForTransfer = doctorRequiredForTransfer,
                        isEligibleForTransfer = eligibleForTransfer
                    ),
                    pharmacy = HealthProfilePharmacy("contact customer", null, null),
                    prescriber = null
                )
            }
        }
    }
}
