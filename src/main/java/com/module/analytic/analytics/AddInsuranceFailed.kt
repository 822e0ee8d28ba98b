/*
 * Reports a failed insurance upload with the photo method and any error code or summary, which may
 * be null; properties are rebuilt on each access.
 */
package com.module.analytic.analytics

data class AddInsuranceFailed(
  val method: AddPhotoMethod,
  val errorCode: String?,
  val errorSummary: String?,
) : AnalyticsEvent {
  override val eventName: String get() = "Insurance Failed"
  override val properties: Map<String, Any?> get() = mapOf(
    "file_type" to method.analyticsKey,
    "error_code" to errorCode,
    "error_summary" to errorSummary,
  )
}
