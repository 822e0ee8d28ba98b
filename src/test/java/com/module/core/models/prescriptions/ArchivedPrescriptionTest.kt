/*
 * Checks ArchivedPrescription.isExpired against status and expiration date.
 */
package com.module.core.models.prescriptions

import java.time.ZonedDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ArchivedPrescriptionTest {

    /**
     * Only status and expirationDate vary between cases; every other field is a fixed sample
     * value.
     */
    private fun prescription(status: PrescriptionStatus, expirationDate: ZonedDateTime?) = ArchivedPrescription(
        createdAt = null, dosage = "10 mg", expirationDate = expirationDate, firstName = "Ada",
        genericName = null, id = "rx-1", inBagRefillStatusText = null, instructions = null, isPrimary = true,
        isRefillProcessing = false, lastName = "Lovelace", medicationId = null, name = "Lisinopril", ndc = null,
        nextRefillDate = null, patientId = "p-1", patientMedicationId = "pm-1", prescriptionFulfillmentId = null,
        priceInDollars = null, providerPhone = null, quantity = "30", refillStatusText = null, refillsRemaining = 2,
        showPrice = null, source = null, status = status, statusText = null, type = null, prescribedDate = null,
    )

    @Test
    fun `expired by status or by a past expiration date, never by a missing date`() {
        // PRESCRIPTION_EXPIRED alone is enough, even with no date.
        assertTrue(prescription(PrescriptionStatus.PRESCRIPTION_EXPIRED, null).isExpired)
        // Status NONE with a date one day in the past counts as expired; one day ahead does not.
        assertTrue(prescription(PrescriptionStatus.NONE, ZonedDateTime.now().minusDays(1)).isExpired)
        assertFalse(prescription(PrescriptionStatus.NONE, ZonedDateTime.now().plusDays(1)).isExpired)
        // With no date and status NONE, nothing marks it expired.
        assertFalse(prescription(PrescriptionStatus.NONE, null).isExpired)
    }
}
