/*
 * Reports an insurance submission, recording only how the photo was added through its analytics
 * key.
 */
package com.module.analytic.analytics

data class SubmitInsurance(
    val method: AddPhotoMethod,
) : AnalyticsEvent {
    override val eventName: String
        get() = "Submit Insurance"
    override val properties: Map<String, Any>
        get() = mapOf(
            "file_type" to method.analyticsKey
        )
}
