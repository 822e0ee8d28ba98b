/*
 * Fixed event for a checkout link redirected to web, with no properties.
 */
package com.module.analytic.analytics

object CheckoutDeepLinkRedirectToWebFlow : AnalyticsEvent {
    override val eventName: String = "Redirected checkout link to web"
    override val properties: Map<String, Any> = emptyMap()
}
