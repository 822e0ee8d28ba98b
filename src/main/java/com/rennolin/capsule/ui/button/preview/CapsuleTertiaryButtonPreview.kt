/*
 * One Compose preview renders CapsuleTertiaryButton inside CapsuleTheme with fixed text, leaving
 * every other parameter at its default.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleTertiaryButton

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CapsuleTertiaryButtonPreview() {
    CapsuleTheme {
        // The empty onClick lambda means a tap in interactive preview does nothing.
        CapsuleTertiaryButton(buttonText = "Capsule Tertiary Button", onClick = {})
    }
}
