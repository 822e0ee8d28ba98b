/*
 * Stored composables show healthProfileMedicationGroups with one hard-coded group of four
 * medications in two states, without and with an error message. Each state builds a base
 * HealthProfileMedication, derives the four entries from it with copy, and passes the group list,
 * an empty set, a no-op lambda and an optional error to healthProfileMedicationGroups inside a
 * LazyColumn. lambda-2 and lambda-4 wrap lambda-1 and lambda-3 in a Material Surface.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfileMedicationGroup
import com.module.core.models.healthprofile.HealthProfilePharmacy
import com.module.core.models.healthprofile.HealthProfilePrescriber

object `ComposableSingletons$HealthProfileMedicationGroupsKt` {
    /**
     * The LazyColumn content lambda is a list-building scope, not a composable one, so everything
     * in it, including this base record, is rebuilt each time that lambda runs.
     */
    internal val `lambda-1`: @Composable (() -> Unit) = {
        LazyColumn {
            // Every entry overwrites patientMedicationId, primaryName, strength and
            // dosageFormLabel. It does not overwrite externalId, gcn, hiclSequence, eligibility,
            // pharmacy or prescriber, so all four entries share those values. Three entries keep
            // the literal "lastFillDate" placeholder as their fill date.
            val medication = HealthProfileMedication(
                patientMedicationId = "patientMedicationId",
                externalId = "externalId",
                gcn = "gcn",
                primaryName = "primaryName",
                strength = "strength",
                dosageFormLabel = "dosageFromLabel",
                lastFillDate = "lastFillDate",
                isFilledByCapsule = false,
                hiclSequence = "hiclSequence",
                eligibility = HealthProfileMedicationEligibility(false, true),
                pharmacy = HealthProfilePharmacy("name", "street", "phone"),
                prescriber = HealthProfilePrescriber("firstName", "lastName")
            )
            // An empty set and a null last argument make this the no-error baseline. Each entry
            // gets a distinct patientMedicationId from "1" to "4". The Nystatin entry has an empty
            // strength and a set dosage label, and it alone is filled by Capsule.
            healthProfileMedicationGroups(
                listOf(
                    HealthProfileMedicationGroup(
                        "Filled in last 90 days",
                        listOf(
                            medication.copy(patientMedicationId = "1", primaryName = "Omeprazole Capsule", strength = "40mg", dosageFormLabel = ""),
                            medication.copy(patientMedicationId = "2", primaryName = "Gabapentin", strength = "300mg", dosageFormLabel = ""),
                            medication.copy(patientMedicationId = "3", primaryName = "Xifaxan", strength = "500mg", dosageFormLabel = ""),
                            medication.copy(patientMedicationId = "4", primaryName = "Nystatin", strength = "", dosageFormLabel = "500,000 unit", lastFillDate = "10/15/2024", isFilledByCapsule = true)
                        )
                    )
                ),
                emptySet(),
                { },
                null
            )
        }
    }

    /**
     * Wraps the no-error list in a Material Surface by reading the stored lambda-1 field, so both
     * share one lambda instance.
     */
    internal val `lambda-2`: @Composable (() -> Unit) = { Surface(content = `ComposableSingletons$HealthProfileMedicationGroupsKt`.`lambda-1`) }

    // Same groups as lambda-1, with a validation error shown
    internal val `lambda-3`: @Composable (() -> Unit) = {
        LazyColumn {
            // This duplicates the lambda-1 base record. A change to one must be copied to the
            // other, or the two states will differ in more than the error.
            val medication = HealthProfileMedication(
                patientMedicationId = "patientMedicationId",
                externalId = "externalId",
                gcn = "gcn",
                primaryName = "primaryName",
                strength = "strength",
                dosageFormLabel = "dosageFromLabel",
                lastFillDate = "lastFillDate",
                isFilledByCapsule = false,
                hiclSequence = "hiclSequence",
                eligibility = HealthProfileMedicationEligibility(false, true),
                pharmacy = HealthProfilePharmacy("name", "street", "phone"),
                prescriber = HealthProfilePrescriber("firstName", "lastName")
            )
            // The set stays empty here, which is consistent with the at-least-one-medication
            // message. The message goes in as a string resource ID wrapped in UIText.ResourceText,
            // not as a resolved string.
            healthProfileMedicationGroups(
                listOf(
                    HealthProfileMedicationGroup(
                        "Filled in last 90 days",
                        listOf(
                            medication.copy(patientMedicationId = "1", primaryName = "Omeprazole Capsule", strength = "40mg", dosageFormLabel = ""),
                            medication.copy(patientMedicationId = "2", primaryName = "Gabapentin", strength = "300mg", dosageFormLabel = ""),
                            medication.copy(patientMedicationId = "3", primaryName = "Xifaxan", strength = "500mg", dosageFormLabel = ""),
                            medication.copy(patientMedicationId = "4", primaryName = "Nystatin", strength = "", dosageFormLabel = "500,000 unit", lastFillDate = "10/15/2024", isFilledByCapsule = true)
                        )
                    )
                ),
                emptySet(),
                { },
                UIText.ResourceText(R.string.err_select_at_least_one_medication)
            )
        }
    }

    /**
     * Applies the same Surface wrapping to the error state from lambda-3.
     */
    internal val `lambda-4`: @Composable (() -> Unit) = { Surface(content = `ComposableSingletons$HealthProfileMedicationGroupsKt`.`lambda-3`) }
}
