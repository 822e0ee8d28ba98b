/*
 * Maps reschedule entry points to the strings sent as analytics source values; the keys mix
 * lower-case and title-case spelling.
 */
package com.module.analytic.analytics.reschedule

enum class RescheduleSource(val analyticsKey: String) {
    ORDERS("orders"),
    ORDER_TRACKING("order tracking"),
    FAILED_DELIVERY_ADDRESS_UPDATE("Failed Delivery Address Update"),
    RESCHEDULE_DELIVERY_INSTRUCTIONS_EDIT("Reschedule Delivery Instructions Edit"),
}
