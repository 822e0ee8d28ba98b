package com.module.analytic.analytics

/**
 * The different types of confirmation messages that the health profile user can see
 */
enum class HealthProfileConfirmationType {
    /**
     * Declaration order sets each constant's ordinal, so reordering changes ordinal values.
     */
    TELL_YOUR_DOCTOR,
    ALL_SET_WITH_MEDS,
    ALL_SET_NO_MEDS
}
