/*
 * Shows one medication search result as a clickable line of its primary name, plus a themed
 * preview with a sample medication.
 */
package com.rennolin.capsule.ui.medicationsearch

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.module.core.models.Medication

/**
 * Tapping the text passes the same Medication back to onClick, so the caller decides what
 * selecting a result means.
 */
@Composable
fun MedicationSearchResultItem(medication: Medication, onClick: (medication: Medication) -> Unit) =
    Text(
        text = medication.primaryName,
        modifier = Modifier.clickable { onClick(medication) },
        color = MaterialTheme.colors.secondary,
    )

/**
 * Wrapped in CapsuleTheme and a Surface so the item renders with app theming; the empty lambda
 * makes taps do nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun MedicationSearchResultItemPreview() =
    CapsuleTheme { Surface { MedicationSearchResultItem(Medication("Advil", null, null, true, false)) {} } }
