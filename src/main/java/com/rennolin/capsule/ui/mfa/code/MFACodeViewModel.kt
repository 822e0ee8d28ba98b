/*
 * Runs the verification-code step of sign-in. All screen state lives in one state flow that the
 * view observes, and each user action becomes a repository call, an analytics event or a state
 * copy. A submitted code goes to confirmSignIn. On success the flow either raises a biometric
 * enrolment prompt, and waits for onBiometricPromptComplete, or initializes the session and
 * navigates onward. Navigation and the empty-code modal are one-shot flags that the view clears
 * through navigationHandled and didShowEmptyCodeModal.
 */
package com.rennolin.capsule.ui.mfa.code

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.LoginFailedEvent
import com.module.analytic.analytics.LoginSuccessfulEvent
import com.module.analytic.analytics.ResentVerificationCodeAnalyticsEvent
import com.module.analytic.analytics.SubmitVerificationCodeFailed
import com.module.analytic.analytics.SubmittedVerificationCodeAnalyticsEvent
import com.module.analytic.analytics.SubmittedVerificationSuccessfulAnalyticsEvent
import com.module.analytic.analytics.ViewedCodeEntryAnalyticsEvent
import com.module.api.data.LoginRepository
import com.module.api.data.SessionManager
import com.module.api.data.report.ErrorReporter
import com.module.core.models.LoginResponse
import com.module.core.models.SmsRetrievalHandler
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MFACodeViewModel(private val loginRepository: LoginRepository,
                       val params: MFACodeFragmentParams,
                       private val analyticsTracker: AnalyticsTracker,
                       private val sessionManager: SessionManager,
                       private val errorReporter: ErrorReporter,
                       val smsRetrievalHandler: SmsRetrievalHandler) : ViewModel() {

    /**
     * The initial destination comes from params, and resendCode may replace it with the one the
     * new sign-in returns.
     */
    private val _viewState: MutableStateFlow<MFAVCodeViewState> = MutableStateFlow(MFAVCodeViewState(destination = params.destination))

    init {
        analyticsTracker.trackEvent(ViewedCodeEntryAnalyticsEvent)
    }

    val viewState: StateFlow<MFAVCodeViewState> = _viewState.asStateFlow()

    fun submitCode() {
        // Prevent code submission if MFA code is blank or empty
        if (viewState.value.code.isBlank() || viewState.value.code.isEmpty()) {
            // isBlank is also true for "", so both "" and "   " open the modal, and no request or
            // analytics event is sent.
            _viewState.update { it.copy(showEmptyCodeModal = true) }
            return
        }

        analyticsTracker.trackEvent(SubmittedVerificationCodeAnalyticsEvent)

        viewModelScope.safeLaunch(errorReporter) {
            // The code is read from state when the coroutine runs; any LoginResponse other than
            // Failure or Success leaves the state unchanged.
            val result = loginRepository.confirmSignIn(viewState.value.code)
            if (result is LoginResponse.Failure) {
                handleSubmitCodeFailure(result)
            } else if (result is LoginResponse.Success) {
                initializeSession()
            }
        }
    }

    private suspend fun initializeSession() {
        val state = viewState.value
        // For example, available=true and enrolled=false shows the prompt, while available=true
        // and enrolled=true goes straight to completeLogin; both flags come from initBioMetric.
        val shouldShowEnrolment = state.isBioMetricsAvailable && !state.isCredentialEnrolled

        if (shouldShowEnrolment) {
            // Login pauses here until the view calls onBiometricPromptComplete.
            _viewState.update { it.copy(showBioMetricsPrompt = true) }
        } else {
            completeLogin()
        }
    }

    private suspend fun completeLogin() {
        analyticsTracker.trackEvent(SubmittedVerificationSuccessfulAnalyticsEvent)
        val response = sessionManager.initialize()
        // Only Success navigates and only Error shows an error; any other DataResponse leaves the
        // screen as it is.
        if (response is DataResponse.Success) handleLoginSuccess()
        else if (response is DataResponse.Error) handleLoadAccountFailed(response)
    }

    private fun handleLoginSuccess() {
        // The view must call navigationHandled after acting on this, or the same navigation stays
        // in state.
        _viewState.value = _viewState.value.copy(navigation = MFACodeFragmentDirections.actionMFACodeFragmentToMainNavigation())
        analyticsTracker.trackEvent(LoginSuccessfulEvent)
    }

    fun resendCode() {
        analyticsTracker.trackEvent(ResentVerificationCodeAnalyticsEvent(params.channel))

        viewModelScope.safeLaunch(errorReporter) {
            // Resending repeats the full sign-in with the stored email and password. MFARequired
            // updates where the new code went, and Success skips code entry entirely.
            val result = loginRepository.signIn(params.email, params.password)

            if (result is LoginResponse.Failure) {
                showError()
            } else if (result is LoginResponse.Success) {
                initializeSession()
            } else if (result is LoginResponse.MFARequired) {
                _viewState.update { it.copy(destination = result.destination) }
            }
        }
    }

    private fun handleSubmitCodeFailure(result: LoginResponse.Failure) {
        analyticsTracker.trackEvent(SubmitVerificationCodeFailed)
        // A null message is sent as "", so the event always gets a string.
        analyticsTracker.trackEvent(LoginFailedEvent(result.errorCode, result.errorMessage ?: ""))
        showError()
    }

    private fun handleLoadAccountFailed(accountResponse: DataResponse.Error) {
        // Here the error code may also be null, and it is sent as "" as well.
        analyticsTracker.trackEvent(LoginFailedEvent(accountResponse.errorCode ?: "", accountResponse.errorMessage ?: ""))
        showError()
    }

    private fun showError() {
        // Clears the typed code so the user re-enters it; the next codeUpdated call hides the
        // error again.
        _viewState.update { it.copy(code = "", showError = true) }
    }

    fun codeUpdated(code: String) {
        _viewState.update { it.copy(code = code, showError = false) }
    }

    fun helpClicked() {
        _viewState.update { it.copy(navigation = MFACodeFragmentDirections.actionMFACodeFragmentToMFAHelpFragment()) }
    }

    fun navigationHandled() {
        _viewState.update { it.copy(navigation = null) }
    }

    fun didShowEmptyCodeModal() {
        _viewState.update { it.copy(showEmptyCodeModal = false) }
    }

    fun initBioMetric(isBioMetricsAvailable: Boolean, isCredentialEnrolled: Boolean) {
        _viewState.update {
            it.copy(
                isBioMetricsAvailable = isBioMetricsAvailable,
                isCredentialEnrolled = isCredentialEnrolled
            )
        }
    }

    fun onBiometricPromptComplete() {
        // Reset prompt state and proceed with login completion
        _viewState.update { it.copy(showBioMetricsPrompt = false) }
        // completeLogin runs after the prompt whether or not the user enrolled.
        viewModelScope.launch { completeLogin() } // Complete login after prompt interaction
    }
}
