/*
 * Names the flow that triggered a viewed banner; analyticsKey becomes the flow_triggered value.
 */
package com.module.analytic.analytics.reschedule

enum class ViewedBannerFlow(val analyticsKey: String) {
    SELF_SERVICE_RESCHEDULE("self-service reschedule"),
    CHAT_RESCHEDULE("chat reschedule"),
    FAILED_DELIVERY("failed delivery"),
}
