/*
 * Renders one Compose preview of CapsuleSecondaryButtonDark inside CapsuleTheme, passing a fixed
 * buttonText and a no-op click lambda.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleSecondaryButtonDark

@ExcludeFromJacocoGeneratedReport
@Preview(name = "Dark Default Capsule Secondary Button", showBackground = true)
@Suppress("kotlin:S1172")
@Composable
private fun EnabledCapsuleSecondaryButtonDarkPreview() {
    val onClick = {}
    CapsuleTheme {
        // Only buttonText and onClick are passed, so any other parameters keep their default
        // values.
        CapsuleSecondaryButtonDark(buttonText = "Capsule Secondary Button", onClick = onClick)
    }
}
