/*
 * No-argument handler that calls onBackButtonClicked each time it is invoked, adding nothing else.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

internal class WindowTitleBackClickAlt(
    private val onBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
