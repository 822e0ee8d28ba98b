/*
 * Analytics event for selecting pharmacy info, with the page path and where the selection came
 * from.
 */
package com.module.analytic.analytics

data class SelectPharmacyInfoAnalyticsEvent(
    val pagePath: String,
    val selectedFrom: SelectedFrom
) : AnalyticsEvent {
    override val eventName: String
        get() = "Select Pharmacy Info"
    override val properties: Map<String, Any>
        get() =
            mapOf("pagepath" to pagePath, "selected_from" to selectedFrom.analyticsKey)

    /**
     * Each constant carries the string sent as "selected_from".
     */
    enum class SelectedFrom(val analyticsKey: String) {
        DROPDOWN("dropdown"),
        LIST_VIEW("list_view")
    }
}
