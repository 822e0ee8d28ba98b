/*
 * Singleton analytics event with no properties, tracking the health profile question about other
 * medications taken.
 */
package com.module.analytic.analytics

@NativeAnalyticsEvent
object ViewHealthProfileCapsuleOnlyMedications : AnalyticsEvent {
  override val eventName = "View Health Profile Are There Other Meds You Take"
  override val properties: Map<String, Any?> = emptyMap()
}
