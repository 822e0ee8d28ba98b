package com.module.analytic.analytics

import com.module.core.models.Gender
import com.module.core.models.value

data class SelectSexAnalyticsEvent(
    val sex: Gender,
    val pagePath: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "Select Sex"
    /**
     * The sex is sent in its lowercase form. This getter builds a new map on each
     * read.
     */
    override val properties: Map<String, Any>
        get() =
            mapOf(
                "sex" to sex.value,
                "pagepath" to pagePath
            )
}
