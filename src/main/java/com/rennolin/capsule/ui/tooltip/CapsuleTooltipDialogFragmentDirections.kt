/*
 * Exposes the one navigation action of the tooltip sheet, which pops the health-profile graph
 * using that graph's directions.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections

class CapsuleTooltipDialogFragmentDirections private constructor() {
    companion object {
        fun popHealthProfileNavGraph(): NavDirections = HealthProfileNavGraphDirections.popHealthProfileNavGraph()
    }
}
