/*
 * Renders CapsuleOverLineButton inside CapsuleTheme as a single Compose preview for the IDE
 * preview pane, with a fixed label and a click handler that does nothing.
 */
package com.rennolin.capsule.ui.button.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleOverLineButton

/**
 * Private and taking no arguments, so only the preview tooling uses it.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "Default Over line Button", showBackground = true)
@Composable
private fun CapsuleOverLineButtonPreview() {
    CapsuleTheme {
        // The empty onClick lambda means clicks in an interactive preview have no effect.
        CapsuleOverLineButton(
            text = "Over line button",
            onClick = {}
        )
    }
}
