/*
 * Analytics event for a viewed tooltip, whose single tip property holds a readable label. Callers
 * can pass a raw string, or use fromTooltip to turn a CapsuleTooltip into its fixed label.
 */
package com.module.analytic.analytics

import com.module.core.models.CapsuleTooltip

data class ViewedTooltipAnalyticsEvent(val tip: String) : AnalyticsEvent {

  override val eventName: String
    get() = "View Tooltip"

  override val properties: Map<String, String>
    get() = mapOf("tip" to tip)

  companion object {

    fun fromTooltip(tooltip: CapsuleTooltip) =
      ViewedTooltipAnalyticsEvent(
        when (tooltip) {
          CapsuleTooltip.SIGNATURE_REQUIREMENT -> "Signature requirement"
          CapsuleTooltip.VALID_FORM_OF_ID -> "Valid form of id"
          CapsuleTooltip.TRANSFER_FORM -> "Transfer form - Learn More"
          CapsuleTooltip.SHOW_YOUR_DOCTOR_AVAILABILITY ->
            "Show your doctor - Capsule is available in other cities"
          CapsuleTooltip.HEALTH_PROFILE_VERIFY_MEDICATION_QUESTIONS ->
            "Health profile - How did we get your medication information?"
        }
      )
  }
}
