/*
 * Holds the login screen's state as one immutable value: field errors, a login error message,
 * progress and button state, the entered credentials, and biometric and multi-factor flags.
 */
package com.rennolin.capsule.ui.login

data class LoginViewState(
    val emailErrorRes: Int? = null,
    val passwordErrorRes: Int? = null,
    val loginErrorString: String? = null,
    val showError: Boolean = false,
    val showProgressBar: Boolean = false,
    val loginButtonEnabled: Boolean = true,
    val email: String? = null,
    val password: String? = null,
    val showEnableFingerPrint: Boolean = false,
    val isBioMetricsAvailable: Boolean = false,
    val isCredentialEnrolled: Boolean = false,
    val didRequireMFA: Boolean = false
) {
    companion object {
        const val ENABLED_BUTTON_ALPHA = 1.0f
        const val DISABLED_BUTTON_ALPHA = 0.38f
    }
    /**
     * Recomputed on each read: 1.0 when the button is enabled and 0.38 when it is disabled.
     */
    val loginButtonAlpha: Float
        get() = if (loginButtonEnabled) ENABLED_BUTTON_ALPHA else DISABLED_BUTTON_ALPHA
}
