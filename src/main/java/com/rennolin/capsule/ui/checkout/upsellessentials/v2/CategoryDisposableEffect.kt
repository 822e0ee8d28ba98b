/*
 * DisposableEffect cleanup that calls onCategoryScroll with the category name once the effect
 * leaves composition or restarts on new keys.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.runtime.DisposableEffectResult

internal class CategoryDisposableEffect(
    private val onCategoryScroll: (String) -> Unit,
    private val name: String
) : DisposableEffectResult {
    override fun dispose() {
        onCategoryScroll(name)
    }
}
