package com.rennolin.capsule.ui.family

import androidx.lifecycle.ViewModel
import com.rennolin.capsule.ui.family.events.ViewManageFamily
import com.module.analytic.analytics.AnalyticsTracker

/**
 * ViewModel for family education screen
 * Handles analytics tracking
 */
class FamilyEducationViewModel(
    private val addFamilyMemberArgs: AddFamilyMemberArgs,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {
    
    /**
     * Track ViewManageFamily event with source from the screen arguments
     */
    fun trackViewManageFamily() {
        // The source comes from the screen's arguments, so every call reports the same source.
        val analyticsEvent = ViewManageFamily(
            source = addFamilyMemberArgs.source.value
        )
        analyticsTracker.trackEvent(analyticsEvent)
    }
}
