package com.module.bff.util.performance

/**
 * name is used as the span name and in debug logs.
 */
interface Trace {
    /**
     * The name of the trace
     * @see AppLoadingTrace
     */
    val name: String
}
