package com.module.core.models.prescriptions

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * A prescription the patient archived. createdAt and nextRefillDate stay as the strings the server
 * sent; expirationDate and prescribedDate are parsed.
 */
@Parcelize
data class ArchivedPrescription(
    val createdAt: String?,
    val dosage: String?,
    val expirationDate: ZonedDateTime?,
    val firstName: String,
    val genericName: String?,
    val id: String,
    val inBagRefillStatusText: String?,
    val instructions: String?,
    val isPrimary: Boolean?,
    val isRefillProcessing: Boolean?,
    val lastName: String,
    val medicationId: String?,
    val name: String,
    val ndc: String?,
    val nextRefillDate: String?,
    val patientId: String?,
    val patientMedicationId: String?,
    val prescriptionFulfillmentId: String?,
    val priceInDollars: Double?,
    val providerPhone: String?,
    val quantity: String?,
    val refillStatusText: String?,
    val refillsRemaining: Int?,
    val showPrice: Boolean?,
    val source: String?,
    val status: PrescriptionStatus,
    val statusText: String?,
    val type: String?,
    val prescribedDate: ZonedDateTime?,
) : Parcelable {

    /**
     * As for an active prescription: expired by status, or by an expiration date already passed. A
     * null expirationDate alone never counts as expired.
     */
    val isExpired: Boolean
        get() = status == PrescriptionStatus.PRESCRIPTION_EXPIRED ||
            (expirationDate?.isBefore(ZonedDateTime.now()) ?: false)
}
