/*
 * Transfer-form view event whose source property comes from Source's analyticsKey.
 */
package com.module.analytic.analytics

data class ViewedTransferFormAnalyticsEvent(val source: Source) : AnalyticsEvent {
  override val eventName: String
    get() = "View Transfer Form"

  override val properties: Map<String, String>
    get() = mapOf("source" to source.analyticsKey)

  /**
   * The key is what gets sent, not the constant name; for example, ONBOARDING sends Onboarding
   * Transfer Form.
   */
  enum class Source constructor(val analyticsKey: String) {
    ONBOARDING("Onboarding Transfer Form"),
    ADD_PRESCRIPTION("Add A Prescription"),
  }
}
