/*
 * Creates, starts and stops named spans; parent and stop reason are optional.
 */
package com.module.bff.util.performance

interface PerformanceMonitor {
    fun createSpan(trace: Trace, parentSpan: PerformanceSpan? = null): PerformanceSpan

    fun startTraceSpan(span: PerformanceSpan)

    fun stopTraceSpan(span: PerformanceSpan, reason: TraceStopReason? = null)
}
