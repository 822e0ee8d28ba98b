/*
 * Stand-in for the Embrace Android SDK (not served here): a performance span and the ways it can
 * end other than success. Embrace.createSpan hands them out.
 */
package io.embrace.android.embracesdk.spans

enum class ErrorCode { FAILURE, USER_ABANDON, UNKNOWN }

interface EmbraceSpan {
    fun start(): Boolean

    fun stop(errorCode: ErrorCode? = null): Boolean

    fun addAttribute(key: String, value: String): Boolean
}
