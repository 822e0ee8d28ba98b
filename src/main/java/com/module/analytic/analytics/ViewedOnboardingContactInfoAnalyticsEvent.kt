/*
 * Records a view of the onboarding contact info step, tagged with the kind of contact asked for.
 */
package com.module.analytic.analytics

import kotlin.collections.mapOf

data class ViewedOnboardingContactInfoAnalyticsEvent(
    val contactType: ContactType,
) : AnalyticsEvent {
    override val eventName: String = "View Onboarding Contact Info"
    /**
     * A getter, so the map is rebuilt on each read; it sends the enum's analyticsValue, not its
     * constant name.
     */
    override val properties: Map<String, Any?>
        get() = mapOf(
            "contact_type" to contactType.analyticsValue
        )

    enum class ContactType(val analyticsValue: String) {
        EMAIL("email")
    }
}
