/*
 * Tracks whether the soft keyboard is showing by comparing the visible window frame with the root
 * view's height. A global layout listener recomputes this on every layout pass and writes the
 * result into remembered Compose state, so readers recompose when it changes.
 */
package com.rennolin.capsule.design.system.commonUI

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun KeyboardState(): State<KeyboardVisibilityState> {
    val keyboardState = remember { mutableStateOf(KeyboardVisibilityState.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()

            view.getWindowVisibleDisplayFrame(rect)

            val screenHeight = view.rootView.height

            // Example: a root height of 2000 with a visible bottom of 1200 gives 800, which is
            // above the 300 threshold, so the state becomes Opened.
            val keypadHeight = screenHeight - rect.bottom

            // The keyboard counts as open once it covers more than 15% of the root view
            keyboardState.value =
                if (keypadHeight.toDouble() > screenHeight * 0.15) {
                    KeyboardVisibilityState.Opened
                } else {
                    KeyboardVisibilityState.Closed
                }
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        // The listener is removed when the view changes or the composable leaves composition, so
        // it does not outlive its view.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    return keyboardState
}
