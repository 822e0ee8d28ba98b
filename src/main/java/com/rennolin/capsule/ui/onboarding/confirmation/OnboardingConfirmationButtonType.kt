package com.rennolin.capsule.ui.onboarding.confirmation

/**
 * Represents the type of button displayed on the onboarding confirmation screen.
 */
enum class OnboardingConfirmationButtonType {
    /**
     * Declaration order sets each constant's ordinal.
     */
    NEXT,
    FILL_PRESCRIPTION,
}
