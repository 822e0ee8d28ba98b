/*
 * Contract for an analytics backend: identify the user from an account, send events, update
 * traits, flush.
 */
package com.module.analytic.analytics

import com.module.core.models.account.Account

interface AnalyticsTracker {
    fun setUserInfo(account: Account)
    fun flush()
    fun trackEvent(analyticsEvent: AnalyticsEvent)
    fun updateTraits(attributes: Map<String, Any>)
}
