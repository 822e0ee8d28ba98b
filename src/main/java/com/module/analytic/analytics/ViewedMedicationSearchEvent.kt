/*
 * Analytics event named View Transfer Rx Info, reporting the page that triggered it and a fixed
 * customer value.
 */
package com.module.analytic.analytics

data class ViewedMedicationSearchEvent(
    val triggeredFromPage: TransferTriggeredFromPage
): AnalyticsEvent {
    override val eventName: String
        get() = "View Transfer Rx Info"

    /**
     * The customer entry is always "existing"; only the source varies, taken from
     * triggeredFromPage.value.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            SOURCE_KEY to triggeredFromPage.value,
            CUSTOMER_KEY to "existing",
        )


    companion object {
        private const val SOURCE_KEY = "source"
        private const val CUSTOMER_KEY = "customer"
    }
}
