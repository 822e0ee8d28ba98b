/*
 * Renders the pharmacy search header inside a Column: a title taken from the view state and an
 * optional fixed subtitle that grow and fade in from the top, or shrink and fade out, when the
 * visibility flags change. The public PharmacySearchHeader only passes the view state's header
 * text and a fixed subtitle resource on to the private AnimatedHeader, which handles the animation
 * and layout.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.transfermedication.pharmacy.PharmacySearchViewState
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.getValue

/**
 * Duration in milliseconds for all four tweens, so the expand, shrink and both fades run in step.
 */
private const val ANIMATION_DURATION = 500

@Composable
fun ColumnScope.PharmacySearchHeader(
    viewState: PharmacySearchViewState,
    contentPadding: PaddingValues = PaddingValues(all = 24.dp),
    isTitleVisible: Boolean,
    isSubtitleVisible: Boolean
) {
    // Padding defaults to 24dp on every side of the title block.
    AnimatedHeader(
        text = viewState.headerText,
        isTitleVisible = isTitleVisible,
        subtitleRes = R.string.transfer_search_pharmacy_subtitle,
        isSubtitleVisible = isSubtitleVisible,
        contentPadding = contentPadding
    )
}

@Composable
private fun ColumnScope.AnimatedHeader(
    text: UIText,
    isTitleVisible: Boolean,
    subtitleRes: Int,
    isSubtitleVisible: Boolean = true,
    contentPadding: PaddingValues
) {
    // isTitleVisible controls the whole block, subtitle included, so the subtitle shows only when
    // both flags are true; expanding from Alignment.Top makes the block grow downward.
    AnimatedVisibility(
        visible = isTitleVisible,
        enter = expandVertically(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION
            ),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION
            )
        ),
        exit = shrinkVertically(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION
            )
        ) + fadeOut(
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION
            )
        )
    ) {
        // spacedBy(12.dp) adds space only between children, so a hidden subtitle leaves no gap
        // below the title.
        Column(
            modifier = Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text.getValue(),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.primary,
                textAlign = TextAlign.Start,
                style = CapsuleTypography.heading2
            )
            // The subtitle is not animated on its own, so toggling it while the title is shown
            // makes it appear or vanish at once.
            if (isSubtitleVisible) {
                Text(
                    text = stringResource(subtitleRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.primary,
                    style = CapsuleTypography.body
                )
            }
        }
    }
}
