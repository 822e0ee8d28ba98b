/*
 * Drives a login screen by validating input, signing in through the repository, and turning each
 * response kind into view state plus one-shot events on three channels. Each attempt shows loading
 * state, then calls signIn, then either initializes the session, shows an error, navigates to MFA
 * or navigates to password reset. A successful login either raises the biometric enrollment prompt
 * or sends on loginCompleted. When the prompt is raised, fingerPrintEnabled sends that completion
 * later. Typed and stored credentials share one login path, but only the typed path clears stored
 * biometric credentials first.
 */
package com.rennolin.capsule.ui.login

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.crypto.Credential
import com.rennolin.capsule.domain.main.usecases.BiometricsUseCase
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentArgs
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentParams
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.LoginFailedEvent
import com.module.analytic.analytics.LoginSuccessfulEvent
import com.module.analytic.analytics.ViewedLoginEvent
import com.module.api.data.LoginRepository
import com.module.api.data.SessionManager
import com.module.api.data.report.ErrorReporter
import com.module.core.models.LoginResponse
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class LoginViewModel(
    private val loginRepository: LoginRepository,
    private val resources: Resources,
    private val analyticsTracker: AnalyticsTracker,
    private val sessionManager: SessionManager,
    private val errorReporter: ErrorReporter,
    private val biometricsUseCase: BiometricsUseCase
) : ViewModel() {

    private val _viewState = MutableStateFlow(LoginViewState())
    val viewState: StateFlow<LoginViewState> = _viewState
    /**
     * These are rendezvous channels, so each send suspends inside its launched coroutine until the
     * UI receives the event.
     */
    val loginCompleted: Channel<Boolean> = Channel()
    val mfaRequired: Channel<NavDirections> = Channel()
    val showPasswordReset: Channel<ShowPasswordResetData> = Channel()

    fun viewCreated() = analyticsTracker.trackEvent(ViewedLoginEvent)

    fun loginButtonClicked(email: String, password: String) {
        if (!validateEmailAndPassword(email, password)) return
        // Typed login discards stored biometric credentials and marks the state unenrolled. This
        // lets a successful typed login offer enrollment again.
        biometricsUseCase.clearCredentials()
        // Email and password are kept in state because handleMFARequired reads them back to build
        // the MFA parameters.
        _viewState.update { it.copy( email = email, password = password,isCredentialEnrolled = false) }
        login(email, password)
    }
    fun initBioMetric(isBioMetricsAvailable: Boolean, isCredentialEnrolled: Boolean) {
        _viewState.update { it.copy( isBioMetricsAvailable = isBioMetricsAvailable,isCredentialEnrolled = isCredentialEnrolled) }
    }

    private fun login(email: String, password: String) {
        viewModelScope.safeLaunch(errorReporter) {
            showLoadingState()
            // Only the email is trimmed, and the password is sent as given. State still holds the
            // untrimmed email, and that is the value the MFA parameters read.
            val cleanedEmail = email.trim()
            when (val response = loginRepository.signIn(cleanedEmail, password)) {
                is LoginResponse.Success -> initializeSession()
                is LoginResponse.Failure -> handleAuthenticationFailure(response)
                is LoginResponse.MFARequired -> handleMFARequired(response)
                is LoginResponse.PasswordResetRequired-> handlePasswordResetRequired(response, cleanedEmail)
            }
        }
    }

    private fun handleMFARequired(loginResponse: LoginResponse.MFARequired) {
        viewModelScope.safeLaunch(errorReporter) {
            // Once set, didRequireMFA stays true for the life of this ViewModel, which suppresses
            // the enrollment check in handleLoginSuccess.
            _viewState.value = _viewState.value.copy(
                loginErrorString = null,
                showError = false,
                showProgressBar = false,
                loginButtonEnabled = true,
                didRequireMFA = true,
            )
            // Null email or password in state become empty strings here rather than failing.
            val mfaCodeFragmentParams = MFACodeFragmentParams(
                destination = loginResponse.destination,
                email = viewState.value.email ?: "",
                password = viewState.value.password ?: "",
                channel = loginResponse.deliveryMedium
            )
            val navDirections = LoginFragmentToMFANavigation(
                params = MFACodeFragmentArgs(
                    args = mfaCodeFragmentParams
                )
            )
            mfaRequired.send(navDirections)
        }
    }
    private fun handlePasswordResetRequired(
        loginResponse: LoginResponse.PasswordResetRequired,
        cleanedEmail: String
    ) {
        // Password reset receives the trimmed email, unlike the MFA path.
        navigateToPasswordReset(loginResponse = loginResponse,email = cleanedEmail)
    }

    private fun navigateToPasswordReset(loginResponse: LoginResponse.PasswordResetRequired, email:String? = null) {
        // A required reset is recorded as a failed login, with a null message sent as an empty
        // summary.
        analyticsTracker.trackEvent(LoginFailedEvent(errorCode = loginResponse.errorCode,
            errorSummary = loginResponse.errorMessage ?: ""))
        _viewState.value = _viewState.value.copy(
            showProgressBar = false,
            loginButtonEnabled = true,
        )
        viewModelScope.safeLaunch(errorReporter) {
            showPasswordReset.send(
                ShowPasswordResetData(email = email,show = true)
            )
        }
    }

    private suspend fun initializeSession() {
        // A session that fails after a good sign-in is reported as an account failure with an
        // empty error code. It shows the server message, or the generic string if that message is
        // null.
        when (val initResponse = sessionManager.initialize()) {
            is DataResponse.Success -> handleLoginSuccess()
            is DataResponse.Error -> handleAccountFailure(
                LoginResponse.Failure(
                    initResponse.errorMessage ?: resources.getString(R.string.err_sign_in_failed),
                    ""
                )
            )
        }
    }

    private fun handleLoginSuccess() {
        _viewState.value =
            _viewState.value.copy(loginErrorString = null, showProgressBar = false, loginButtonEnabled = true)
        analyticsTracker.trackEvent(LoginSuccessfulEvent)


        // For example, if biometrics are available, nothing is enrolled and no MFA was needed, the
        // enrollment prompt is flagged and loginCompleted waits for fingerPrintEnabled. If any one
        // of those conditions differs, completion is sent at once.
        val currentUIState = viewState.value
        // Offer biometric enrollment only after a plain password login on a capable device
        if (currentUIState.isBioMetricsAvailable && !currentUIState.isCredentialEnrolled && !currentUIState.didRequireMFA) {
            _viewState.update { it.copy( showEnableFingerPrint = true) }
            return
        }
        viewModelScope.safeLaunch(errorReporter) {
            loginCompleted.send(true)
        }
    }

    private fun handleAccountFailure(error: LoginResponse.Failure) {
        // Unlike authentication failure, this shows the server's message to the user.
        val errorMessage = error.errorMessage ?: resources.getString(R.string.err_sign_in_failed)
        analyticsTracker.trackEvent(
            LoginFailedEvent(
                errorCode = error.errorCode,
                errorSummary = errorMessage
            )

        )
        _viewState.value = _viewState.value.copy(
            loginErrorString = errorMessage,
            showError = true,
            showProgressBar = false,
            loginButtonEnabled = true,
            email = null,
            password = null
        )
    }

    /**
     * The analytics event carries the server message, but the user always sees the generic sign-in
     * error. Stored biometric credentials are also cleared, so a rejected stored credential is
     * removed.
     */
    private fun handleAuthenticationFailure(error: LoginResponse.Failure) {
        val errorMessage = error.errorMessage ?: resources.getString(R.string.err_sign_in_failed)
        analyticsTracker.trackEvent(
            LoginFailedEvent(
                errorCode = error.errorCode,
                errorSummary = errorMessage
            )

        )
        biometricsUseCase.clearCredentials()
        _viewState.value = _viewState.value.copy(
            loginErrorString = resources.getString(R.string.err_sign_in_failed),
            showError = true,
            showProgressBar = false,
            loginButtonEnabled = true,
            email = null,
            password = null
        )
    }

    private fun showLoadingState() {
        _viewState.value = _viewState.value.copy(
            loginErrorString = null,
            showProgressBar = true,
            loginButtonEnabled = false
        )
    }
    private fun validateEmailAndPassword(email: String, password:String): Boolean {
        // The email only needs to be non-blank, while the password only needs to be non-empty. For
        // example, an email of three spaces fails, but a password of one space passes.
        val emailError = if (email.isBlank()) R.string.err_email_address_required else null
        val passwordError = if (password.isEmpty()) R.string.err_invalid_password else null

        // Both fields are rewritten on every call, so a valid retry clears earlier field errors.
        _viewState.value = _viewState.value.copy(
            emailErrorRes = emailError,
            passwordErrorRes = passwordError
        )

        return emailError == null && passwordError == null
    }

    fun clearError() {
        // Only the error's visibility is reset, and loginErrorString keeps its text until the next
        // attempt clears it.
        if (_viewState.value.loginErrorString != null) {
            _viewState.value = _viewState.value.copy(
                showError = false
            )
        }
    }


    fun fingerPrintEnabled() {
        viewModelScope.safeLaunch(errorReporter) { loginCompleted.send(true) }
    }

    fun loginWithCredential(credential: Credential) {
        // Stored credentials are neither cleared nor marked unenrolled here. When
        // isCredentialEnrolled is true, a success therefore skips the enrollment prompt and
        // completes directly.
        if (!validateEmailAndPassword(credential.username, credential.password)) return
        _viewState.update { it.copy( email = credential.username, password = credential.password) }
        login(credential.username, credential.password)
    }
}
