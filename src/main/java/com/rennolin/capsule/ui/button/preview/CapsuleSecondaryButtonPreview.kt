/*
 * Two Compose previews render CapsuleSecondaryButton inside CapsuleTheme with a no-op click
 * handler, one leaving enabled at its default and one setting it to false, so both states can be
 * compared side by side.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleSecondaryButton

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun EnabledCapsuleSecondaryButtonPreview() {
    CapsuleTheme {
        CapsuleSecondaryButton(buttonText = "Capsule Secondary Button", onClick = {})
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DisabledCapsuleSecondaryButtonPreview() {
    CapsuleTheme {
        // Passing enabled = false is the only argument that differs from the preview above.
        CapsuleSecondaryButton(buttonText = "Capsule Primary Button", onClick = {}, enabled = false)
    }
}
