/*
 * Backs the marketing sheet with a fixed headline and analytics. It records a view event once when
 * created. When the shop button is pressed, it records a select event and then posts an event
 * asking for the essentials store to open. Both analytics events carry the same title string.
 */
package com.rennolin.capsule.ui.otc.v2.marketing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.OpenEssentialsStoreCapsuleEvent
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.OTCSource
import com.module.analytic.analytics.SelectEssentialsMarketingEvent
import com.module.analytic.analytics.ViewEssentialsMarketingEvent
import com.module.api.data.report.ErrorReporter

internal class EssentialsMarketingViewModel(
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * This string is both shown on screen and sent in both analytics events, so editing it changes
     * the reported values too.
     */
    val title = "Access 100+ new items with free same-day delivery"

    init {
        // Runs once per view model instance, not on each recomposition or view recreation.
        trackViewScreen()
    }

    fun navToEssentialsStore() {
        // Runs in viewModelScope, so the coroutine ends when the view model is cleared. The click
        // is tracked before the store event is sent.
        viewModelScope.safeLaunch(errorReporter) {
            trackCTAClicked()

            eventBus.send(
                OpenEssentialsStoreCapsuleEvent(
                    source = OTCSource.Marketing
                )
            )
        }
    }

    private fun trackViewScreen() {
        val event = ViewEssentialsMarketingEvent(title)
        analyticsTracker.trackEvent(event)
    }

    private fun trackCTAClicked() {
        val event = SelectEssentialsMarketingEvent(title)
        analyticsTracker.trackEvent(event)
    }
}
