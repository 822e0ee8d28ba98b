/*
 * Reports a photo ID submission, sending the upload source's analytics key, which is re-read on
 * each access.
 */
package com.module.analytic.analytics

data class SubmitPhotoIDAnalyticsEvent(val source: PhotoIDUploadSource) : AnalyticsEvent {

    override val eventName: String
        get() = "Submit Photo ID"

    override val properties: Map<String, Any>
        get() = mapOf("source" to source.analyticsKey)
}
