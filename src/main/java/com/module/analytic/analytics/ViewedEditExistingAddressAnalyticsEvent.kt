/*
 * Analytics event for opening the edit-address screen, reporting which overflow menu led there
 * through the chosen Source's key.
 */
package com.module.analytic.analytics

data class ViewedEditExistingAddressAnalyticsEvent(
    val source: Source,
) : AnalyticsEvent {

    override val eventName = "View Edit Existing Address"

    /**
     * Built once at construction, since this is an initialized property rather than a getter.
     */
    override val properties = mapOf(
        SOURCE_PROPERTY_KEY to source.analyticsKey,
    )

    enum class Source(val analyticsKey: String) {
        OVERFLOW_CHECKOUT("Overflow Checkout"),
        OVERFLOW_YOUR_ACCOUNT("Overflow Your Account")
    }

    private companion object {
        const val SOURCE_PROPERTY_KEY = "source"
    }
}
