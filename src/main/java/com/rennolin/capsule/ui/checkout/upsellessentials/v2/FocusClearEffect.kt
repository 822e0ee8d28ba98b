/*
 * DisposableEffect cleanup that clears focus through the focus manager when the effect leaves
 * composition or its keys change.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusManager

internal class FocusClearEffect(
    private val focusManager: FocusManager
) : DisposableEffectResult {
    override fun dispose() {
        focusManager.clearFocus()
    }
}
