/*
 * Singleton analytics event for the tip education modal, sending no properties.
 */
package com.module.analytic.analytics

object ViewedTipEducationModal : AnalyticsEvent {
  override val eventName: String
    get() = "View Tip Education Modal"

  override val properties: Map<String, String> = emptyMap()
}
