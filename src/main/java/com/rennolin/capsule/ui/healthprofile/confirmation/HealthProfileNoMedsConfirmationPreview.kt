package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * The no-medications content takes only a dismiss callback, passed here as a no-op.
 */
@Composable
@Preview(showBackground = true)
fun HealthProfileNoMedsConfirmationPreview() {
    // Call the content with a no-op dismiss handler
    HealthProfileNoMedsConfirmationContent { }
}
