/*
 * One stored composable renders HealthProfileHeader with fixed English title and subtitle text
 * rather than string resources.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.runtime.Composable

object `ComposableSingletons$HealthProfileHeaderKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = { HealthProfileHeader(title = "Your pharmacist needs you to verify your medications", subtitle = "Which medications do you currently take?") }
}
