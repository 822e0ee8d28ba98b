/*
 * Builds the "Edit Tip" event, sending the starting and final tip values unchanged as strings.
 */
package com.module.analytic.analytics

internal data class UpdatedTip(
    val startingValue: String,
    val finalValue: String
) : AnalyticsEvent {
    override val eventName: String = "Edit Tip"

    override val properties: Map<String, Any> = buildMap {
        this["starting_value"] = startingValue
        this["final_value"] = finalValue
    }
}
