/*
 * Singleton analytics event for the forced app update prompt, sent with no properties.
 */
package com.module.analytic.analytics

@NativeAnalyticsEvent
object ViewForceUpgradeEvent : AnalyticsEvent {
  override val eventName: String = "View Forced App Update Prompt"

  override val properties: Map<String, Any?> = mapOf()
}
