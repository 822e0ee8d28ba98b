/*
 * Eligibility outcome for a zip code; EligibilityCheckViewState defaults to UNKNOWN.
 */
package com.rennolin.capsule.ui.onboarding.eligibility

enum class EligibilityState {
    UNKNOWN,
    ELIGIBLE,
    INELIGIBLE
}
