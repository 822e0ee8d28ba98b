/*
 * Provides two Compose previews of CapsulePrimaryButton under CapsuleTheme that differ only in the
 * enabled argument, so the enabled and disabled looks can be compared side by side in the preview
 * pane. Each preview builds its own no-op click lambda and passes it in.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Default Capsule Primary Button", showBackground = true)
@Suppress("kotlin:S1172")
@Composable
private fun EnabledCapsulePrimaryButtonPreview() {
    // A named no-op lambda, so clicking in interactive preview does nothing.
    val onClick = {}
    CapsuleTheme {
        // No enabled argument is given, so this shows whatever enabled value CapsulePrimaryButton
        // uses by default.
        CapsulePrimaryButton(text = "Capsule Primary Button", onClick = onClick)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Disabled Capsule Primary Button", showBackground = true)
@Suppress("kotlin:S1172")
@Composable
private fun DisabledCapsulePrimaryButtonPreview() {
    val onClick = {}
    CapsuleTheme {
        // Only this call passes enabled = false.
        CapsulePrimaryButton(text = "Capsule Primary Button", onClick = onClick, enabled = false)
    }
}
