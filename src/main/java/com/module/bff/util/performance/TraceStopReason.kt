/*
 * Why a span stopped; COMPLETED maps to no error code.
 */
package com.module.bff.util.performance

enum class TraceStopReason {
    COMPLETED,
    ERROR,
    USER_ABANDON,
    UNKNOWN,
}
