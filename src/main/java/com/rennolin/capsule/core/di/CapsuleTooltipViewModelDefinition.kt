/*
 * Builds a CapsuleTooltipViewModel for Koin; the CapsuleTooltip must come as the first injection
 * parameter, the tracker from the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.tooltip.CapsuleTooltipViewModel
import com.module.core.models.CapsuleTooltip
import org.koin.core.definition.Definition

internal val CapsuleTooltipViewModelDefinition: Definition<CapsuleTooltipViewModel> = { (tooltip: CapsuleTooltip) ->
    CapsuleTooltipViewModel(
        tooltip = tooltip,
        analyticsTracker = get(),
    )
}
