/*
 * Holds a composable lambda that renders one confirmation medication list item with a fixed name.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ui.onboarding.confirmation.ConfirmationMedicationListItem

internal val ConfirmationMedicationListItemLambda1 = @Composable { ConfirmationMedicationListItem(medicationName = "Amoxicillin") }
