/*
 * Stateless singleton event for dismissing the health profile transfer, with no properties.
 */
package com.module.analytic.analytics

object DismissHealthProfileFlow: AnalyticsEvent {
    override val eventName: String
        get() = "Dismiss Health Profile Transfer"
    override val properties: Map<String, Any>
        get() = mapOf()

}
