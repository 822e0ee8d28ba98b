/*
 * Click handler that forwards straight to the back-button callback it wraps.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

internal class WindowTitleBackClick(
    private val onBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
