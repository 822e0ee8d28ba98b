/*
 * Reports adding the front photo of an insurance card; properties are rebuilt from the photo
 * method on every read.
 */
package com.module.analytic.analytics

data class AddedFrontOfInsuranceCard(
    val method: AddPhotoMethod
): AnalyticsEvent {

    override val eventName: String
        get() = "Add Front of Insurance Card"

    override val properties: Map<String, Any>
        get() = mapOf("file_type" to method.analyticsKey)
}
