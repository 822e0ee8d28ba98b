/*
 * Carries out PerformanceMonitor on the Embrace SDK, logging a debug line at each step. A caller
 * creates a PerformanceSpan from a Trace, optionally under a parent, then starts it and stops it.
 * The Trace name is used as the span name. Calls on a span whose Embrace span is null do nothing
 * beyond logging.
 */
package com.module.bff.util.performance

import com.module.api.data.Logger
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.spans.ErrorCode

class EmbracePerformanceMonitor(
    private val logger: Logger,
    private val embraceInstance: Embrace = Embrace.getInstance()
) : PerformanceMonitor {

    override fun createSpan(trace: Trace, parentSpan: PerformanceSpan?): PerformanceSpan {
        logger.logDebug("Creating performance span: ${trace.name}, parent = ${parentSpan?.name}")
        // With no parent, or a parent with no Embrace span, the new span is created at the top
        // level.
        val span = embraceInstance.createSpan(trace.name, parentSpan = parentSpan?.embraceSpan)
        return PerformanceSpan(
            span,
            trace.name
        )
    }

    override fun startTraceSpan(span: PerformanceSpan) {
        logger.logDebug("Starting performance span: ${span.name}")
        span.embraceSpan?.start()
    }

    override fun stopTraceSpan(span: PerformanceSpan, reason: TraceStopReason?) {
        logger.logDebug("Stopping performance span: ${span.name}")

        // A null reason or COMPLETED stops the span with no error code; any other reason maps to
        // the matching Embrace ErrorCode.
        span.embraceSpan?.stop(
            reason?.let {
                when (it) {
                    TraceStopReason.COMPLETED -> null
                    TraceStopReason.ERROR -> ErrorCode.FAILURE
                    TraceStopReason.USER_ABANDON -> ErrorCode.USER_ABANDON
                    TraceStopReason.UNKNOWN -> ErrorCode.UNKNOWN
                }
            }
        )
    }
}
