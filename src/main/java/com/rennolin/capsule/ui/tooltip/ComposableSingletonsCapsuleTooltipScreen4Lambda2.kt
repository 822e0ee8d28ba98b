/*
 * A click callback that does nothing, used for the main button.
 */
package com.rennolin.capsule.ui.tooltip

internal object ComposableSingletonsCapsuleTooltipScreen4Lambda2 : () -> Unit {
    override operator fun invoke() {
    }
}
