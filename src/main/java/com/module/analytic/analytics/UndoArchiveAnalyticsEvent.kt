/*
 * One shared "Undo Action" event whose only property marks the undone action as archiving.
 */
package com.module.analytic.analytics

internal object UndoArchiveAnalyticsEvent : AnalyticsEvent {
    override val eventName: String = "Undo Action"

    override val properties: Map<String, Any> = buildMap {
        this["action"] = "Undo Archive Medication"
    }
}
