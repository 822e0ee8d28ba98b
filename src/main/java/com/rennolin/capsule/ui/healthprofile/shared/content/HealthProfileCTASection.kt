/*
 * Shows up to three optional call-to-action buttons for health profile screens, stacked in a fixed
 * order: primary, secondary text button, then info tooltip button. Each button appears only when
 * its label is non-null, and every click callback defaults to a no-op, so callers pass only what
 * they use.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTextButton
import com.rennolin.capsule.design.system.components.buttons.CapsuleTooltipInfoButton

@Composable
fun HealthProfileCTASection(
    primaryCTALabel: String?,
    onPrimaryCTAClicked: () -> Unit = {},
    secondaryCTALabel: String? = null,
    onSecondaryCTAClicked: () -> Unit = {},
    infoCTALabel: String? = null,
    onInfoCTAClicked: () -> Unit = {},
) {
    // Nothing to show when no call to action has a label
    if (primaryCTALabel == null && secondaryCTALabel == null && infoCTALabel == null) {
        // Returning before the Column keeps an all-null section from taking up its 32dp of top
        // padding.
        return
    }
    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        primaryCTALabel?.let {
            CapsulePrimaryButton(
                text = it,
                onClick = onPrimaryCTAClicked,
            )
        }
        // The 16dp top gap applies even when no primary button sits above, giving 32 + 16 = 48dp
        // from the section's edge.
        secondaryCTALabel?.let {
            CapsuleTextButton(
                size = ButtonSize.MEDIUM,
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                onClick = onSecondaryCTAClicked,
            )
        }
        // With only an info label, the offsets add to 32 + 32 = 64dp above this button.
        infoCTALabel?.let {
            CapsuleTooltipInfoButton(
                text = it,
                modifier = Modifier.padding(top = 32.dp),
                onTap = onInfoCTAClicked
            )
        }

    }
}

@Preview
@Composable
private fun HealthProfileCTASectionPreview() {
    CapsuleTheme {
        // No callbacks are passed, so every tap here runs the default empty lambda.
        HealthProfileCTASection(
            primaryCTALabel = "Primary",
            secondaryCTALabel = "secondary",
            infoCTALabel = "Info"
        )
    }
}
