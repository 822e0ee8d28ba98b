/*
 * Analytics event for viewing manage-payments, reporting the cart id, whether this is a first-time
 * order, and the source's analytics key.
 */
package com.module.analytic.analytics

data class ViewedManagePaymentsEvent(
    val cartId: String?,
    val firstTimeOrder: Boolean,
    val source: ManagePaymentsSource
) : AnalyticsEvent {
    override val eventName: String = VIEWED_MANAGE_PAYMENTS_EVENT_NAME
    /**
     * Typed with Any? unlike the other events here because cartId may be null; then cart_id is
     * still present in the map, with a null value rather than left out.
     */
    override val properties: Map<String, Any?> =
        mapOf(
            CART_ID_EVENT_KEY to cartId,
            FIRST_TIME_ORDER_EVENT_KEY to firstTimeOrder,
            SOURCE_EVENT_KEY to source.analyticsKey
        )

    private companion object {
        private const val VIEWED_MANAGE_PAYMENTS_EVENT_NAME = "View Manage Payments"
        private const val CART_ID_EVENT_KEY = "cart_id"
        private const val FIRST_TIME_ORDER_EVENT_KEY = "first_time_order"
        private const val SOURCE_EVENT_KEY = "source"
    }
}
