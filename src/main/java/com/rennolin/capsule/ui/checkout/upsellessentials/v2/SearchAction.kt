/*
 * Click handler that sends the captured search text to onSearch when invoked.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

internal class SearchAction(
    private val onSearch: (String) -> Unit,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        onSearch(text)
    }
}
