/*
 * Forwards the invite screen's two analytics events, view and invite, to the injected
 * AnalyticsTracker. It keeps no state of its own, so the calls may come in any order.
 */
package com.rennolin.capsule.ui.family

import androidx.lifecycle.ViewModel
import com.rennolin.capsule.ui.family.events.InviteFamilyEvent
import com.rennolin.capsule.ui.family.events.ViewInviteFamilyEvent
import com.module.analytic.analytics.AnalyticsTracker

class FamilyInviteViewModel(
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    fun viewInviteFamilyAnalytic() {
        analyticsTracker.trackEvent(ViewInviteFamilyEvent)
    }

    fun inviteFamilyAnalytic() {
        analyticsTracker.trackEvent(InviteFamilyEvent)
    }
}
