/*
 * Add-photo-ID view event; each property read rebuilds a map holding the upload source's analytics
 * key.
 */
package com.module.analytic.analytics

data class ViewedAddPhotoIDAnalyticsEvent(
    val source: PhotoIDUploadSource
): AnalyticsEvent {
    override val eventName = "View Add Photo ID"
    override val properties: Map<String, Any>
        get() = mapOf<String, Any>("source" to source.analyticsKey)
}
