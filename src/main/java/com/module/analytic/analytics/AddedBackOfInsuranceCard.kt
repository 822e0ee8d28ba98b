/*
 * Reports adding the back of an insurance card, with the photo method as file_type.
 */
package com.module.analytic.analytics

data class AddedBackOfInsuranceCard(
  val method: AddPhotoMethod,
) : AnalyticsEvent {
  override val eventName: String get() = "Add Back of Insurance Card"
  override val properties: Map<String, Any?> get() = mapOf(
    "file_type" to method.analyticsKey,
  )
}
