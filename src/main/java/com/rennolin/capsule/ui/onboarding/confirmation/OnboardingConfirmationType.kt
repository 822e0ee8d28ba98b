/*
 * Lists the two kinds of onboarding confirmation, NO_RX and TRANSFER.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

enum class OnboardingConfirmationType {
  NO_RX,
  TRANSFER
}
