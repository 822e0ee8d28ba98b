/*
 * Renders the ContinueButton, enabled and with a click handler that does nothing, as a design-time
 * preview.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun ContinueButtonPreview() {
    ContinueButton(enabled = true, onClick = {})
}
