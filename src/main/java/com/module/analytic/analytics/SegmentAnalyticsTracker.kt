/*
 * Forwards analytics events, user identity and traits to a Segment Analytics instance. trackEvent
 * copies each event property into Segment Properties. setUserInfo identifies the user by account
 * id. updateTraits identifies with a Traits object. flush passes straight to Segment.
 */
package com.module.analytic.analytics

import com.module.core.models.account.Account
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

class SegmentAnalyticsTracker(private val segmentInstance: Analytics):
    AnalyticsTracker {
    override fun trackEvent(analyticsEvent: AnalyticsEvent) {
        val properties = Properties()
        analyticsEvent.properties.forEach { property ->
            properties.putValue(property.key, property.value)
        }
        segmentInstance.track(analyticsEvent.eventName, properties)
    }

    override fun setUserInfo(account: Account) {
        segmentInstance.identify(account.id)
    }

    override fun updateTraits(attributes: Map<String, Any>) {
        // An empty map skips the identify call, so no empty traits are sent.
        if (attributes.isEmpty()) return

        val traits = Traits().apply {
            attributes.forEach { (key, value) ->
                putValue(key, value)
            }
        }
        segmentInstance.identify(traits)
    }

    override fun flush() {
        segmentInstance.flush()
    }
}
