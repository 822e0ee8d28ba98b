/*
 * Supplies a lazy-list item lambda that adds 24 dp of vertical space.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.module.api.data.utils.utils.VerticalSpacer

/**
 * The LazyItemScope receiver lets this be used directly as item content in a lazy list.
 */
internal val OnboardingConfirmationContentLambda6: @Composable LazyItemScope.() -> Unit =
    @Composable { VerticalSpacer(height = 24.dp) }
