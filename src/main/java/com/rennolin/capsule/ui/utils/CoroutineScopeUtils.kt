/*
 * Runs a suspending block in a new coroutine on the receiver scope, reporting failures to the
 * ErrorReporter and stopping any given performance spans with a reason for how the block ended:
 * UNKNOWN after normal completion, USER_ABANDON on cancellation and ERROR on other exceptions.
 */
package com.rennolin.capsule.ui.utils

import com.module.api.data.report.ErrorReporter
import com.module.bff.util.performance.PerformanceMonitor
import com.module.bff.util.performance.PerformanceSpan
import com.module.bff.util.performance.TraceStopReason
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.safeLaunch(
    errorReporter: ErrorReporter,
    performanceMonitor: PerformanceMonitor? = null,
    performanceSpans: List<PerformanceSpan>? = null,
    block: suspend () -> Unit
): Job {
    return this.launch {
        try {
            block()
            // Spans are stopped only when both the monitor and the span list are non-null.
            performanceMonitor?.let { monitor ->
                performanceSpans?.forEach { span ->
                    monitor.stopTraceSpan(span, TraceStopReason.UNKNOWN)
                }
            }
        } catch (e: CancellationException) {
            // This catch must stay ahead of the Exception one, because CancellationException is
            // itself an Exception and would otherwise be reported as an error; a null message is
            // reported as an empty string.
            errorReporter.reportMessage(e.message.orEmpty())
            performanceMonitor?.let { monitor ->
                performanceSpans?.forEach { span ->
                    monitor.stopTraceSpan(span, TraceStopReason.USER_ABANDON)
                }
            }
        } catch (e: Exception) {
            errorReporter.reportError(e)
            performanceMonitor?.let { monitor ->
                performanceSpans?.forEach { span ->
                    monitor.stopTraceSpan(span, TraceStopReason.ERROR)
                }
            }
        }
    }
}
