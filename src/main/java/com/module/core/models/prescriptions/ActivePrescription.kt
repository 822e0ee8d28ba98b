/*
 * Carries one active prescription between Android components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel and CREATOR.createFromParcel must handle fields in exactly
 * the same order, because a Parcel is read back sequentially. Dates travel as Serializable values
 * and the status as its enum name. The nullable Int and the two nested objects are each preceded
 * by an int presence flag.
 */
package com.module.core.models.prescriptions

import android.os.Parcel
import android.os.Parcelable
import com.module.core.models.CallToAction
import java.time.ZonedDateTime

data class ActivePrescription(
    val id: String,
    val createdAtDate: ZonedDateTime?,
    val expirationDate: ZonedDateTime?,
    val prescribedDate: ZonedDateTime?,
    val name: String,
    val status: PrescriptionStatus,
    val dosage: String?,
    val quantity: String?,
    val instructions: String?,
    val priceInDollars: String?,
    val refillStatusText: String?,
    val refillsRemaining: Int?,
    val statusText: String?,
    val prescriptionFulfillmentId: String?,
    val genericName: String?,
    val patientMedicationId: String?,
    val medicationId: String?,
    val inBagRefillStatusText: String?,
    val showArchivedCTA: Boolean,
    val cta: CallToAction?,
    val prescriptionLifeCycle: PrescriptionLifecycle? = null,
    val refillStatus: PrescriptionRefillStatus? = null
) : Parcelable {

    /**
     * Computed once at construction; because status is a val, it cannot drift from it.
     */
    val isReadyToCheckOut = status == PrescriptionStatus.READY_TO_CHECKOUT

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each date may be null; createFromParcel casts it back to ZonedDateTime?.
        parcel.writeSerializable(createdAtDate)
        parcel.writeSerializable(expirationDate)
        parcel.writeSerializable(prescribedDate)
        parcel.writeString(name)
        // Read back with PrescriptionStatus.valueOf, which throws IllegalArgumentException if the
        // name matches no constant.
        parcel.writeString(status.name)
        parcel.writeString(dosage)
        parcel.writeString(quantity)
        parcel.writeString(instructions)
        parcel.writeString(priceInDollars)
        parcel.writeString(refillStatusText)
        // Nullable values are preceded by a presence flag: 0 for null, 1 followed by the value
        if (refillsRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refillsRemaining)
        }
        parcel.writeString(statusText)
        parcel.writeString(prescriptionFulfillmentId)
        parcel.writeString(genericName)
        parcel.writeString(patientMedicationId)
        parcel.writeString(medicationId)
        parcel.writeString(inBagRefillStatusText)
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (showArchivedCTA) 1 else 0)
        parcel.writeParcelable(cta, flags)

        // The reader consumes this flag, then builds the object through
        // PrescriptionLifecycle.CREATOR only when the flag is 1.
        if (prescriptionLifeCycle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescriptionLifeCycle.writeToParcel(parcel, flags)
        }

        if (refillStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            refillStatus.writeToParcel(parcel, flags)
        }
    }

    /**
     * Depends on the current clock, so the result can change for the same object. For example, a
     * prescription expiring an hour from now returns false now and true two hours later. With a
     * null expirationDate, only the status decides.
     */
    fun isExpired() = status == PrescriptionStatus.PRESCRIPTION_EXPIRED ||
            (expirationDate?.isBefore(ZonedDateTime.now()) ?: false)

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActivePrescription> {
        /**
         * id and name are read with !! because the constructor requires them to be non-null.
         */
        override fun createFromParcel(parcel: Parcel) = ActivePrescription(
            parcel.readString()!!,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readSerializable() as ZonedDateTime?,
            parcel.readString()!!,
            PrescriptionStatus.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            (if (parcel.readInt() == 0) null else parcel.readInt()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readParcelable<CallToAction>(ActivePrescription::class.java.classLoader),
            (if (parcel.readInt() == 0) null else PrescriptionLifecycle.CREATOR.createFromParcel(parcel)),
            (if (parcel.readInt() == 0) null else PrescriptionRefillStatus.CREATOR.createFromParcel(parcel))
        )

        override fun newArray(size: Int): Array<ActivePrescription?> = arrayOfNulls(size)
    }
}
