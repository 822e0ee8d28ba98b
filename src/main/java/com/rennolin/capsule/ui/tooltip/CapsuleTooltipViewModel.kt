/*
 * Turns the given CapsuleTooltip into its view state once, at construction, and exposes it as a
 * read-only StateFlow. Nothing in this class updates the value later, so the state stays fixed for
 * the life of the view model.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.lifecycle.ViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ViewedTooltipAnalyticsEvent
import com.module.core.models.CapsuleTooltip
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CapsuleTooltipViewModel(
    tooltip: CapsuleTooltip,
    analyticsTracker: AnalyticsTracker,
) : ViewModel() {

    private val _viewState = MutableStateFlow(tooltip.toViewState())
    val viewState: StateFlow<CapsuleTooltipViewState> = _viewState

    init {
        // Runs once per instance, so the viewed event is sent at creation.
        analyticsTracker.trackEvent(ViewedTooltipAnalyticsEvent.fromTooltip(tooltip))
    }
}
