/*
 * Draws SearchIcon with a remembered click lambda that sends text to onSearch, rebuilt only when
 * onSearch or text changes.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SearchIconContent(
    private val onSearch: (String) -> Unit,
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchIcon(remember(onSearch, text) { { onSearch(text) } })
    }
}
