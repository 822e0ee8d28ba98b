/*
 * Shows a timed toast: a launched effect turns a remembered visibility flag on when shouldShow is
 * true, waits for the duration, then turns it off and calls the dismiss listener.
 * AnimatedVisibility fades the card in and out as that flag changes, drawing the message and an
 * optional action button over a gradient. The timer and the button share the flag, and the timer
 * skips its listener call once a click has already cleared it.
 */
package com.rennolin.capsule.design.system.components.snackBar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.customerLinkText

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A custom toast that is shown when the [shouldShow] param is true. The toast will
 * show for the duration of [duration] or 10 seconds if not provided. A [buttonText] can be
 * provided together with an action implemented in the [onClick]. The [onDismissListener] action
 * will be called when the toast is dismissed
 */
@Composable
fun CapsuleToast(
    shouldShow: Boolean,
    text: String,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null,
    onDismissListener: (() -> Unit)? = null,
    duration: Long = TOAST_DURATION
) {
    // Starts false so the first frame draws nothing, and the fade-in plays when the effect sets it
    // to true.
    val isVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // The key is the remembered state holder, which stays the same object across recompositions,
    // so the effect runs once when the toast enters composition and is cancelled when it leaves.
    LaunchedEffect(isVisible) {
        // When shouldShow is false at that moment, nothing is shown and no callback runs.
        if (!shouldShow) {
            return@LaunchedEffect
        }
        isVisible.value = true
        // Suspends for the given milliseconds, 10000 by default; if the composable leaves
        // composition first, the coroutine is cancelled and the listener is not called.
        delay(duration)
        // don't call the listener if the toast was already dismissed by the button
        if (isVisible.value) {
            isVisible.value = false
            onDismissListener?.invoke()
        }
    }

    AnimatedVisibility(
        visible = isVisible.value,
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(tween(ANIMATION_DURATION)),
        exit = fadeOut(tween(ANIMATION_DURATION))
    ) {
        // Fills the width with a vertical gradient behind the card and pins the card to the top
        // start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0x00EAF5F5), Color(0x54EAF5F5), Color(0xF7CACFCF))
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Insets the card 16dp on each side, 32dp from the top and 24dp from the bottom,
            // filled with the theme's primary color.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 24.dp),
                shape = RoundedCornerShape(4.dp),
                backgroundColor = MaterialTheme.colors.primary
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The test tag lets UI tests find the message text.
                    Text(
                        modifier = Modifier
                            .testTag("Toast text")
                            .padding(horizontal = 24.dp, vertical = 14.dp),
                        text = text
                    )
                    // Takes up the leftover width, pushing the button to the end of the row.
                    Spacer(Modifier.weight(1f))
                    // The button is drawn only when buttonText is non-null, and its label is
                    // uppercased, so "Action" shows as "ACTION".
                    buttonText?.let {
                        Text(
                            text = it.uppercase(),
                            modifier = Modifier
                                .testTag("Toast button")
                                .padding(
                                    start = 12.dp,
                                    top = 14.dp,
                                    bottom = 14.dp,
                                    end = 12.dp
                                )
                                .clickable {
                                    // Clears the flag before calling the callbacks, so the pending
                                    // timer sees false and does not call onDismissListener a
                                    // second time for this showing.
                                    scope.launch {
                                        isVisible.value = false
                                        onClick?.invoke()
                                        onDismissListener?.invoke()
                                    }
                                },
                            color = MaterialTheme.colors.customerLinkText,
                            style = MaterialTheme.typography.overline
                        )
                    }
                }
            }
        }
    }
}

/**
 * Milliseconds for both the fade-in and fade-out tweens, so with the defaults a toast stays
 * visible for 10 s and then takes another 0.5 s to fade out.
 */
private const val ANIMATION_DURATION = 500
/**
 * Default display time in milliseconds, which is 10 seconds.
 */
private const val TOAST_DURATION = 10000L

@Preview
@Composable
fun CapsuleToastPreview() {
    // Wraps the toast in the app theme so its primary color, link color and typography resolve in
    // the preview.
    CapsuleTheme {
        CapsuleToast(
            text = "Toast text",
            buttonText = "Action",
            shouldShow = true
        )
    }
}
