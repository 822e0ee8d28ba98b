/*
 * Bar states are parcelled by name, so renaming one breaks unparceling.
 */
package com.module.core.models.prescriptions

enum class PrescriptionLifecycleBarState {
    ACTIVE,
    NEEDS_ACTION,
}
