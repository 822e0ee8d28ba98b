/*
 * A click callback that does nothing, used for the close action.
 */
package com.rennolin.capsule.ui.tooltip

internal object ComposableSingletonsCapsuleTooltipScreen4Lambda1 : () -> Unit {
    override operator fun invoke() {
    }
}
