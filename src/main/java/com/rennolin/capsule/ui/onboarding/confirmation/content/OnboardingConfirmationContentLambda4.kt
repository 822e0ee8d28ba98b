/*
 * Supplies a lazy-list item lambda that draws a divider in the theme's secondary divider color.
 */
package com.rennolin.capsule.ui.onboarding.confirmation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.rennolin.capsule.design.system.commonUI.theme.secondaryDivider

internal val OnboardingConfirmationContentLambda4: @Composable LazyItemScope.() -> Unit =
    @Composable {
        // Read once so the drawn color and the semantics color are the same value.
        val dividerColor = MaterialTheme.colors.secondaryDivider
        // Also records the color in a semantics property on the divider node.
        Divider(
            modifier = Modifier.semantics { semanticDividerColor = dividerColor },
            color = dividerColor
        )
    }
