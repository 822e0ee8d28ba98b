/*
 * No-argument click handler that simply calls the continue-button callback it wraps.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

internal class CheckoutButtonClick(
    private val onContinueButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onContinueButtonClicked()
    }
}
