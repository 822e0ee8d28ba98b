/*
 * Adds focus tracking to a modifier so that gaining focus reports a field-focus analytics event
 * naming the page and the field.
 */
package com.rennolin.capsule.ui.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.FieldFocusedEvent

fun Modifier.fieldFocusedModifier(
    fieldName: String?,
    pagePath: String?,
    analyticsTracker: AnalyticsTracker?
): Modifier {
    // All three values are needed; if any is null, the receiver is returned unchanged and no focus
    // listener is added.
    return if (fieldName != null && pagePath != null && analyticsTracker != null) {
        onFocusChanged { focusState ->
            if (focusState.isFocused) {
                analyticsTracker.trackEvent(
                    FieldFocusedEvent(
                        pagePath = pagePath,
                        fieldName = fieldName
                    )
                )
            }
        }
    } else this
}
