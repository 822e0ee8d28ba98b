/*
 * Analytics event for the home screen view, reporting the header text and tile number under
 * snake_case keys.
 */
package com.module.analytic.analytics

data class ViewedHomeAnalyticsEvent(
    val headerText: String,
    val tileNumber: Int
) : AnalyticsEvent {
    override val eventName: String
        get() = "View Home"

    /**
     * Built on each read; for example headerText "Hi" and tileNumber 3 give header_text=Hi and
     * tile_number=3.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            KEY_HEADER_TEXT to headerText,
            KEY_TILE_NUMBER to tileNumber
        )

    companion object {
        private const val KEY_HEADER_TEXT = "header_text"
        private const val KEY_TILE_NUMBER = "tile_number"
    }
}
