/*
 * Supplies another lazy-list item lambda that adds 48 dp of vertical space.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.module.api.data.utils.utils.VerticalSpacer

/**
 * The LazyItemScope receiver is unused in the body but required by the item slot.
 */
internal val OnboardingConfirmationContentLambda3: @Composable LazyItemScope.() -> Unit =
    @Composable { VerticalSpacer(height = 48.dp) }
