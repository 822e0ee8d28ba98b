/*
 * Holds the verification-code screen's state as one immutable value, so each change makes a new
 * copy.
 */
package com.rennolin.capsule.ui.mfa.code

import androidx.navigation.NavDirections

/**
 * The defaults describe the starting screen: no code, destination or pending navigation, and every
 * flag false.
 */
data class MFAVCodeViewState(
    val code: String = "",
    val destination: String = "",
    val showError: Boolean = false,
    val navigation: NavDirections? = null,
    val showEmptyCodeModal: Boolean = false,
    val isBioMetricsAvailable: Boolean = false,
    val isCredentialEnrolled: Boolean = false,
    val showBioMetricsPrompt: Boolean = false
)
