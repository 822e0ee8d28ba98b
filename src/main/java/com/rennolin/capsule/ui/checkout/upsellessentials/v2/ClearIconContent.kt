/*
 * Composable trailing content that shows ClearIcon only while text is non-empty; for an empty
 * string it emits nothing.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.runtime.Composable

internal class ClearIconContent(
    private val text: String,
    private val onClear: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (text.isNotEmpty()) {
            ClearIcon(onClear)
        }
    }
}
