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
            // dosageFromLabel is empty.
            val medication = HealthProfileMedication(
                patientMedicationId = null,
                externalId = "8ba8bbfd-f743-4400-96b6-4049bdfdf8b0",
                gcn = null,
                primaryName = "Bupropion XL",
                strength = "150 mg",
                dosageFromLabel = "",
                lastFillDate = "10/15/2024",
                isVerified = false,
                hiclSequence = "hiclSequence",
                eligibility = HealthProfileMedicationEligibility(false, true),
                pharmacy = HealthProfilePharmacy("name", "street", "phone"),
                prescriber = HealthProfilePrescriber("firstName", "lastName")
            )
            // The four cards differ only in isChecked, isEnabled and isVerified. They cover
            // enabled, disabled, checked-while-disabled and verified states.
            HealthProfileMedicationCard(medication = medication, onClick = { }, isChecked = false, isEnabled = true)
            HealthProfileMedicationCard(medication = medication, onClick = { }, isChecked = false, isEnabled = false)
            HealthProfileMedicationCard(medication = medication, onClick = { }, isChecked = true, isEnabled = false)
            // copy makes a new instance, so the shared record stays unverified for the cards
            // above.
            HealthProfileMedicationCard(medication = medication.copy(isVerified = true), onClick = { }, isChecked = false, isEnabled = true)
        }
    }
}
