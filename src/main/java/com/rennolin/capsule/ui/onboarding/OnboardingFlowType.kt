/*
 * Names three onboarding paths; OnboardingFlowState defaults to TRANSFER_FROM_PHARMACY.
 */
package com.rennolin.capsule.ui.onboarding

enum class OnboardingFlowType {
    NO_RX,
    TRANSFER_FROM_PHARMACY,
    TRANSFER_FROM_DOCTOR
}
