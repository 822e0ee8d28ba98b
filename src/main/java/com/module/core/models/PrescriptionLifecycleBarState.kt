/*
 * The two states that a prescription lifecycle bar can show.
 */
package com.module.core.models

enum class PrescriptionLifecycleBarState {
    ACTIVE,
    NEEDS_ACTION
}
