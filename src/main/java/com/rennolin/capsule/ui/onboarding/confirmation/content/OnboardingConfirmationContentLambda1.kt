/*
 * Supplies a lazy-list item lambda that adds 16 dp of vertical space.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.module.api.data.utils.utils.VerticalSpacer

/**
 * The LazyItemScope receiver lets this be passed directly as lazy-list item content.
 */
internal val OnboardingConfirmationContentLambda1: @Composable LazyItemScope.() -> Unit =
    @Composable { VerticalSpacer(height = 16.dp) }
