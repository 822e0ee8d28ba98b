/*
 * Two stored composables render HealthProfileAppBar: one with default arguments, one passing a
 * no-op lambda.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.runtime.Composable

object `ComposableSingletons$HealthProfileAppBarKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = { HealthProfileAppBar() }

    internal val `lambda-2`: @Composable (() -> Unit) = { HealthProfileAppBar({ }) }
}
