/*
 * Constants for HealthProfileState's verifyMedsState, which is parcelled by name.
 */
package com.rennolin.capsule.ui.healthprofile

enum class VerifyMedsState {
    DEFAULT, ONLY_CAPSULE_MEDS, NO_RX_MEDS
}
