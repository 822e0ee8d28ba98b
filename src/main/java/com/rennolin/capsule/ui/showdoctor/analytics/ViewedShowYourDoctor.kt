/*
 * Analytics event with a constant name and a single fixed source property, built as a new map on
 * each read.
 */
package com.rennolin.capsule.ui.showdoctor.analytics

import com.module.analytic.analytics.AnalyticsEvent

object ViewedShowYourDoctor : AnalyticsEvent {
    override val eventName: String = "View Show Your Doctor"

    override val properties: Map<String, Any?>
        get() = mapOf(
            "source" to "logged_in_home"
        )
}
