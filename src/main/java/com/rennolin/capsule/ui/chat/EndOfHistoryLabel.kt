/*
 * Shows a fixed-height, full-width strip on the disabled-cell background telling the user that
 * older messages are unavailable. It also sends an analytics event through the tracker. The
 * tracker defaults to a Koin lookup, so callers or tests can pass their own instance.
 */
package com.rennolin.capsule.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.design.system.commonUI.theme.disabledCell
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.chat.ViewedEndOfHistoryLabelAnalyticsEvent

import org.koin.compose.koinInject

@Composable
fun EndOfHistoryLabel(
    modifier: Modifier = Modifier,
    tracker: AnalyticsTracker = koinInject(),
) {
    // SideEffect runs after every successful composition. The event is therefore sent when the
    // label first appears and again on each recomposition of it, not once per screen.
    SideEffect {
        tracker.trackEvent(ViewedEndOfHistoryLabelAnalyticsEvent)
    }
    Box(
        modifier = modifier
            .height(68.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.disabledCell),
        contentAlignment = Alignment.TopStart
    ) {
        // The Text's own align(Center) overrides the Box's TopStart alignment for this child, so
        // the message sits centered in the 68dp strip.
        Text(
            text = stringResource(id = R.string.older_messages_not_available),
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colors.descriptionText
        )
    }
}
