/*
 * Adds grouped medication rows to a lazy list. For each group that has medications, it emits a
 * header item with the uppercased group name, followed by one selectable card per medication. Each
 * card's selected state comes from the caller's set of ids, and taps are passed back through the
 * toggle callback. A validation error puts every card into its error state and appends the error
 * text after the last group. If no group has any medication, nothing at all is emitted, not even
 * the error.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.resString
import com.module.api.data.utils.utils.value
import com.module.core.models.healthprofile.HealthProfileMedicationEligibility
import com.module.core.models.healthprofile.HealthProfileMedication
import com.module.core.models.healthprofile.HealthProfileMedicationGroup

/**
 * Extends LazyListScope, so it must be called inside a lazy list's content lambda. The caller owns
 * the selection state. This function only reads selectedMedicationIds and reports taps, so a card
 * looks selected only once the caller adds its id to the set.
 */
fun LazyListScope.healthProfileMedicationGroups(
    medicationGroups: List<HealthProfileMedicationGroup>,
    selectedMedicationIds: Set<String>,
    toggleMedicationSelectedState: (HealthProfileMedication) -> Unit,
    validationError: UIText?,
) {
    // Flattening counts medications across all groups. For example, groups holding 0 and 2
    // medications give 2, so content is shown. Groups that are all empty give 0, which hides the
    // headers, the cards and the validation error.
    val medications = medicationGroups.flatMap { group -> group.medications }
    if (medications.isNotEmpty()) {
        // Items appear in the order of the groups, then in the order of the medications within
        // each group.
        medicationGroups.forEach { group ->
            if (group.medications.isNotEmpty()) {
                item {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 22.dp, bottom = 6.dp),
                        text = group.headerName.uppercase(),
                        style = CapsuleTypography.overline,
                        color = MaterialTheme.colors.secondary
                    )
                }
                // No key is passed, so each card is identified by its position in the list rather
                // than by its medication id.
                items(
                    group.medications
                ) { medication ->
                    HealthProfileMedicationCard(
                        modifier = Modifier.padding(vertical = 6.dp),
                        medication = medication,
                        onClick = {
                            toggleMedicationSelectedState(medication)
                        },
                        hasError = validationError != null,
                        isSelected = selectedMedicationIds.contains(medication.id)
                    )
                }
            }
        }

        // The error item comes after every group's cards. It is only reachable when at least one
        // medication exists, because it sits inside the non-empty branch.
        if (validationError != null) {
            item {
                Text(
                    modifier = Modifier.padding(vertical = 6.dp),
                    text = validationError.value,
                    style = CapsuleTypography.small,
                    color = MaterialTheme.colors.error
                )
            }
        }
    }
}

/**
 * Shows one group of three unselected medications with no validation error, so every card is drawn
 * in its normal state.
 */
@Preview
@Composable
private fun HealthProfileMedicationGroupsPreview() {
    CapsuleTheme {
        LazyColumn {
            // Called inside LazyColumn's content lambda, because the function extends
            // LazyListScope.
            healthProfileMedicationGroups(
                medicationGroups = listOf(
                    HealthProfileMedicationGroup(
                        headerName = "WEHQ9WW",
                        medications = List(3) {
                            // The index drives the values, so id is "0", "1", "2" and strength
                            // is "0mg", "2mg", "4mg".
                            HealthProfileMedication(
                                id = it.toString(),
                                patientMedicationId = null,
                                externalId = null,
                                gcn = null,
                                primaryName = "Product Name $it",
                                strength = "${it * 2}mg",
                                dosageFormLabel = null,
                                lastFillDate = null,
                                isFilledByCapsule = false,
                                hiclSequence = null,
                                eligibility = HealthProfileMedicationEligibility(
                                    isDoctorRequiredForTransfer = false,
                                    isEligibleForTransfer = true,
                                ),
                                pharmacy = null,
                                prescriber = null,
                            )
                        }
                    )
                ),
                selectedMedicationIds = setOf(),
                toggleMedicationSelectedState = {},
                validationError = null
            )
        }
    }
}

/**
 * Uses the same three medications as the first preview but passes a validation error. Every card
 * is therefore drawn with hasError set to true, and the error text appears below the list.
 */
@Preview
@Composable
private fun VerifyMedicationGroupsErrorPreview() {
    CapsuleTheme {
        LazyColumn {
            // The selection set is empty, so all three cards appear unselected while in the error
            // state.
            healthProfileMedicationGroups(
                medicationGroups = listOf(
                    HealthProfileMedicationGroup(
                        headerName = "WEHQ9WW",
                        medications = List(3) {
                            HealthProfileMedication(
                                id = it.toString(),
                                patientMedicationId = null,
                                externalId = null,
                                gcn = null,
                                primaryName = "Product Name $it",
                                strength = "${it * 2}mg",
                                dosageFormLabel = null,
                                lastFillDate = null,
                                isFilledByCapsule = false,
                                hiclSequence = null,
                                eligibility = HealthProfileMedicationEligibility(
                                    isDoctorRequiredForTransfer = false,
                                    isEligibleForTransfer = true,
                                ),
                                pharmacy = null,
                                prescriber = null,
                            )
                        }
                    )
                ),
                selectedMedicationIds = setOf(),
                toggleMedicationSelectedState = {},
                validationError = resString(R.string.fake_invalid_product_details)
            )
        }
    }
}
