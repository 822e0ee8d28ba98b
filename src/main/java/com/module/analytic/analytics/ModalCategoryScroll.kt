package com.module.analytic.analytics

/**
 * Analytic for flagging when the user has used the category scroller.
 */
data class ModalCategoryScroll(
        val horizontalScroll: Boolean,
        val category: String,
) : AnalyticsEvent {
    override val eventName = "Modal Category Scroll"
    /**
     * The map is built once at construction, and horizontal_scroll stays a Boolean.
     */
    override val properties: Map<String, Any> = mapOf(
            "horizontal_scroll" to horizontalScroll,
            "category" to category
    )
}
