/*
 * Shows a full-width green banner with an optional icon and a line of text, which animates in
 * after its container is first laid out and animates out after a set time. Both flags are
 * remembered per toastId, so a new id starts them over at false and replays the show-then-hide
 * cycle. Layout sets the rendered flag, which restarts the effect that drives visibility.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.module.api.data.utils.utils.HorizontalSpacer
import kotlinx.coroutines.delay

/**
 * Default display time in milliseconds, that is 3 seconds.
 */
private const val TOAST_DURATION = 3000L

@Composable
fun HealthProfileToast(
    leadingIcon: ImageVector? = null,
    text: String,
    toastId: String = text,
    duration: Long = TOAST_DURATION
) {
    // Because toastId defaults to text, showing the same text again keeps the old states and does
    // not replay the toast; passing a new id does.
    val shouldShow = remember(toastId) { mutableStateOf(false) }
    val isRendered = remember(toastId) { mutableStateOf(false) }

    // The toast is shown only once the container has been laid out, then hidden after the duration.
    LaunchedEffect(toastId, isRendered.value) {
        // On the first run the container has not been placed yet, so nothing happens until layout
        // flips the key to true.
        if (isRendered.value) {
            shouldShow.value = true
            delay(duration)
            shouldShow.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // This callback runs on every placement, and the check limits the write to the
                // first one.
                if (!isRendered.value) {
                    isRendered.value = true
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Animates the banner in and out whenever shouldShow changes.
        AnimatedVisibility(
            modifier = Modifier.fillMaxWidth(),
            visible = shouldShow.value,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CapsuleColorPalette.green60)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingIcon?.let {
                    Icon(
                        imageVector = leadingIcon,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onPrimary,
                    )
                }
                // The 8.dp gap is added only when an icon is present, so text alone stays
                // centered.
                leadingIcon?.let { HorizontalSpacer(8.dp) }
                Text(
                    text = text,
                    color = MaterialTheme.colors.onPrimary,
                )
            }
        }
    }
}
