/*
 * Provides one composable lambda that draws the unavailable-medications section with sample
 * entries. Each entry is copied from a private, fully populated medication, with only the id,
 * name, strength and dosage label replaced. The header and footer texts come from string resources
 * read at composition time, and the object keeps no state between compositions.
 */
package com.rennolin.capsule.ui.healthprofile.transfermedications.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.rennolin.capsule.R
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

/**
 * Suppresses unused-declaration warnings for the object and its public lambda, which nothing in
 * these files reads. Its sample medication repeats the one in the transfer-medications object
 * field for field. The two are separate private vals, so editing one leaves the other sample data
 * unchanged.
 */
@Suppress("unused")
object ComposableSingletonsHealthProfileUnavailableMedicationsSection {
    // Sample medication that the preview entries are copied from
    private val medication = HealthProfileMedication(
        patientMedicationId = "patientMedicationId",
        externalId = "externalId",
        gcn = "gcn",
        primaryName = "primaryName",
        strength = "strength",
        dosageFormLabel = "dosageFromLabel",
        lastFillDate = "lastFillDate",
        isFilledByCapsule = false,
        hiclSequence = "hiclSequence",
        eligibility = HealthProfileMedicationEligibility(isDoctorRequiredForTransfer = false, isEligibleForTransfer = true),
        pharmacy = HealthProfilePharmacy(name = "name", street = "street", phone = "phone"),
        prescriber = HealthProfilePrescriber(
            firstName = "firstName",
            lastName = "lastName",
        )
    )

    /**
     * Shows the unavailable section with three sample medications. The header and footer come
     * from string resources, and stringResource can only be called during composition, so they are
     * read inside the lambda.
     */
    val lambda1: @Composable () -> Unit = {

        HealthProfileUnavailableMedicationsSection(
            header = stringResource(R.string.ask_your_doctor_to_send_these_meds),
            medications = listOf(
                medication.copy(patientMedicationId = "1", primaryName = "Olmesartan-Amlodipine-Hctz", strength = "20mg", dosageFormLabel = ""),
                medication.copy(patientMedicationId = "2", primaryName = "Bupropion", strength = "150mg", dosageFormLabel = ""),
                medication.copy(patientMedicationId = "3", primaryName = "Aurovela Fe", strength = "1/20", dosageFormLabel = ""),
            ),
            footer = stringResource(R.string.doctor_requirement_for_controlled_meds)
        )
    }
}
