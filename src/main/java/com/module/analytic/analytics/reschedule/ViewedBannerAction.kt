/*
 * Lists the banner actions, each with the text sent as the banner_action value.
 */
package com.module.analytic.analytics.reschedule

enum class ViewedBannerAction(val analyticsKey: String) {
    RESCHEDULE_DELIVERY("reschedule delivery"),
    SCHEDULE_DELIVERY("schedule delivery"),
    TRACK_ORDER("track order")
}
