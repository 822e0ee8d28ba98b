/*
 * Renders one medication as a tappable card: a weighted text column with the name, an optional
 * dosage line and an optional fill note, followed by a checkbox. Both the card and the checkbox
 * call the same onClick, so the caller owns the selection and passes isSelected and hasError back
 * in. medCardModifier draws the card's frame and click area, and capsuleFillDescription supplies
 * the fill note.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.HorizontalSpacer
import com.module.core.models.healthprofile.HealthProfileMedication

@Composable
fun HealthProfileMedicationCard(
    modifier: Modifier = Modifier,
    medication: HealthProfileMedication,
    onClick: () -> Unit,
    hasError: Boolean,
    isSelected: Boolean
) {
    Row (
        modifier = modifier.medCardModifier(isSelected, hasError, onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left side: name, dosage and fill details
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = medication.primaryName,
                color = CapsuleColorPalette.blue50,
                style = CapsuleTypography.heading3
            )

            // A blank dosage string skips the Text entirely, so no empty line or its 4dp top
            // padding appears.
            if (medication.getDosageAndQuantity().isNotBlank()) {
                Text("${medication.getDosageAndQuantity().lowercase()}",
                    modifier = Modifier.padding(top = 4.dp),
                    color = CapsuleColorPalette.blue30,
                    style = CapsuleTypography.body)
            }
            if (medication.capsuleFillDescription.isNotBlank()){
                Text(medication.capsuleFillDescription,
                    modifier = Modifier.padding(top = 2.dp),
                    color = CapsuleColorPalette.blue30,
                    style = CapsuleTypography.body)
            }

        }

        HorizontalSpacer(width = 12.dp)

        // The checkbox ignores the new checked value and calls onClick, so tapping it or the card
        // has the same effect.
        CapsuleCheckBox(
            isSelected,
            onCheckedChange = { onClick() },
            hasError = hasError
        )
    }
}

/**
 * Order matters: shadow, border and background come before clickable, and padding comes last. That
 * way the ripple and the click area cover the whole padded card, and the 16dp inset applies only
 * to the content.
 */
private fun Modifier.medCardModifier(isSelected: Boolean, hasError: Boolean, onClick: () -> Unit): Modifier {
    val elevation = 2.dp
    val cornerRadius = 4
    val shape = RoundedCornerShape(cornerRadius.dp)

    val ambientColor = DefaultShadowColor.copy(alpha = 0.5f)
    val spotColor = DefaultShadowColor.copy(alpha = 0.5f)

    return this.shadow(
        elevation = elevation,
        shape = shape,
        clip = false,
        ambientColor = ambientColor,
        spotColor = spotColor
    ).border(1.dp,
        if(isSelected) CapsuleColorPalette.green60
        else if(hasError) CapsuleColorPalette.red60 else Color.Transparent,
        RoundedCornerShape(cornerRadius.dp)
    ).background(
        if (isSelected) CapsuleColorPalette.green00
        else Color.White,
        RoundedCornerShape(cornerRadius.dp)
    ).clickable { onClick() }
        .padding(16.dp)
}

val HealthProfileMedication.capsuleFillDescription: String
@Composable
get() =
    if (isFilledByCapsule && lastFillDate != null) {
        stringResource(R.string.filled_by_capsule_on, lastFillDate ?: "")
    } else {
        ""
    }

@Preview
@Composable
private fun HealthProfileMedicationCardPreview() {
    CapsuleTheme {

    }
}
