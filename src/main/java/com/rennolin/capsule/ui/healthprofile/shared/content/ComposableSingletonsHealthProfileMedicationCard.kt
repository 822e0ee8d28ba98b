package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

object `ComposableSingletons$HealthProfileMedicationCardKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.background(Color.White).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One record shared by all four cards. patientMedicationId and gcn are null, and
            // dosageFormLabel is empty.
            val medication = HealthProfileMedication(
                patientMedicationId = null,
                externalId = "8ba8bbfd-f743-4400-96b6-4049bdfdf8b0",
                gcn = null,
                primaryName = "Bupropion XL",
                strength = "150 mg",
                dosageFormLabel = "",
                lastFillDate = "10/15/2024",
                isFilledByCapsule = false,
                hiclSequence = "hiclSequence",
                eligibility = HealthProfileMedicationEligibility(false, true),
                pharmacy = HealthProfilePharmacy("name", "street", "phone"),
                prescriber = HealthProfilePrescriber("firstName", "lastName")
            )
            // The four cards differ only in isSelected, hasError and isFilledByCapsule. They cover
            // plain, error, selected-with-error and filled-by-Capsule states.
            HealthProfileMedicationCard(medication = medication, onClick = { }, isSelected = false, hasError = false)
            HealthProfileMedicationCard(medication = medication, onClick = { }, isSelected = false, hasError = true)
            HealthProfileMedicationCard(medication = medication, onClick = { }, isSelected = true, hasError = true)
            // copy makes a new instance, so the shared record stays not filled by Capsule for the
            // cards above.
            HealthProfileMedicationCard(medication = medication.copy(isFilledByCapsule = true), onClick = { }, isSelected = false, hasError = false)
        }
    }
}
