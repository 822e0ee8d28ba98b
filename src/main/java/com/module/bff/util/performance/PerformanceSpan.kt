/*
 * Pairs a possibly null Embrace span with a name; adding attributes does nothing when the span is
 * null.
 */
package com.module.bff.util.performance

import io.embrace.android.embracesdk.spans.EmbraceSpan

data class PerformanceSpan(
    val embraceSpan: EmbraceSpan?,
    val name: String?
) {
    fun addAttributes(attributes: Map<String, String>) {
        attributes.onEach {
            embraceSpan?.addAttribute(
                key = it.key,
                value = it.value
            )
        }
    }
}
