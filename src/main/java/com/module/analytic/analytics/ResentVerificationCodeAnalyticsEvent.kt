/*
 * Builds a "Resend Verification Code" analytics event whose one property is the channel, renamed
 * to its analytics value.
 */
package com.module.analytic.analytics

data class ResentVerificationCodeAnalyticsEvent(
    val channel: String
) : AnalyticsEvent {
    override val eventName: String
        get() = "Resend Verification Code"
    override val properties: Map<String, Any>
        get() = mapOf("channel" to channelToAnalyticsKey(channel))

    /**
     * For example "phone" becomes "call" and "sms" becomes "text"; any other channel passes
     * through unchanged.
     */
    private fun channelToAnalyticsKey(channel: String): String {
        return when (channel) {
            "phone" -> "call"
            "sms" -> "text"
            else -> channel
        }
    }
}
