package com.rennolin.capsule.ui.button.preview

import androidx.compose.runtime.Composable
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleSecondaryButton

/**
 * Excluded from the Jacoco coverage report because it only renders sample buttons.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun EnabledCapsuleSecondaryButtonPreview() {
    CapsuleTheme {
        CapsuleSecondaryButton(buttonText = "Capsule Secondary Button", onClick = {})
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DisabledCapsuleSecondaryButtonPreview() {
    // Shows the disabled state, wrapped in CapsuleTheme like the enabled sample.
    CapsuleTheme {
        CapsuleSecondaryButton(buttonText = "Capsule Primary Button", onClick = {}, enabled = false)
    }
}
