package com.module.analytic.analytics

/**
 * Marks the events that the app itself defines and sends (as opposed to ones mirrored from the
 * web flows).
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class NativeAnalyticsEvent
