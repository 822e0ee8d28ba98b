/*
 * Runs the forgot-password screen as a small state machine over ForgotPasswordViewState held in a
 * StateFlow. It starts in ResetRequired with the passed address, or in an empty Active form.
 * secondaryButtonClicked either dismisses once Completed or submits the current state. An Active
 * submit validates the email first, while a ResetRequired submit sends at once. Success moves to
 * Completed, and failure either flags the Active form or falls back from ResetRequired to a blank
 * Active form carrying the error's path and code. One-shot events go out through the contactUs and
 * dismissFragment channels, sent from viewModelScope coroutines.
 */
package com.rennolin.capsule.ui.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.RequestPasswordResetFailedEvent
import com.module.analytic.analytics.RequestPasswordResetSuccessEvent
import com.module.analytic.analytics.RequestedPasswordResetEvent
import com.module.analytic.analytics.ViewedForgotPasswordEvent
import com.module.api.data.ResetPasswordRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CredentialsValidator
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ForgotPasswordViewModel(
    private val resetPasswordRepository: ResetPasswordRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    resetRequired: Boolean,
    initialEmailAddress: String
) : ViewModel() {

    /**
     * A default Channel is rendezvous, so send suspends until the screen receives it; that is why
     * every send here runs inside a launched coroutine.
     */
    val contactUs = Channel<Boolean>()
    /**
     * Template for the failure panel whose contact CTA emits on contactUs; the required-reset
     * failure path copies it with apiPath and errorCode filled in.
     */
    private val errorDisplayModel = ErrorDisplayModel(
        null,
        body = UIText.ResourceText(R.string.err_forgot_password),
        rightCtaLabel = UIText.ResourceText(R.string.contact_us),
        rightCtaLabelClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                contactUs.send(true)
            }
        }
    )

    /**
     * Fixed at construction; only the ResetRequired branch uses initialEmailAddress, and the
     * Active branch starts with an empty address.
     */
    private val initialViewState: ForgotPasswordViewState =
        if (resetRequired) {
            ForgotPasswordViewState.ResetRequired(emailAddress = initialEmailAddress, isSubmitting = false)
        } else {
            ForgotPasswordViewState.Active(
                emailAddress = "",
                showError = false,
                errorDisplayModel = errorDisplayModel,
                emailErrorText = null,
                isSubmitting = false
            )
        }
    private val _viewState: MutableStateFlow<ForgotPasswordViewState> = MutableStateFlow(initialViewState)
    internal val viewState: StateFlow<ForgotPasswordViewState> = _viewState
    val dismissFragment = Channel<Boolean>()

    /**
     * Runs once per ViewModel instance, so the view event is not tracked again while the same
     * instance is kept.
     */
    init {
        analyticsTracker.trackEvent(ViewedForgotPasswordEvent)
    }

    /**
     * Edits apply only in Active; clearing emailErrorText removes a validation message as soon as
     * the user types, and input in other states is dropped.
     */
    fun emailAddressChanged(emailAddress: String) {
        when (val viewState = _viewState.value) {
            is ForgotPasswordViewState.Active -> {
                // The lambda ignores its argument and copies the snapshot taken in the when
                // subject above.
                _viewState.update { viewState.copy(emailAddress = emailAddress, emailErrorText = null) }
            }
            else -> {}
        }
    }

    fun secondaryButtonClicked() {
        // Completed is matched by equality; every other state, including one already submitting,
        // goes to sendResetPasswordRequest.
        if (viewState.value == ForgotPasswordViewState.Completed) returnToLogin() else sendResetPasswordRequest()
    }

    private fun returnToLogin() {
        viewModelScope.safeLaunch(errorReporter) { dismissFragment.send(true) }
    }

    private fun sendResetPasswordRequest() {
        // Completed and any other state make no request.
        when (val viewState = _viewState.value) {
            is ForgotPasswordViewState.Active -> submitActivePasswordReset(viewState)
            is ForgotPasswordViewState.ResetRequired -> submitRequiredPasswordReset(viewState)
            else -> {}
        }
    }

    private fun submitActivePasswordReset(viewState: ForgotPasswordViewState.Active) {
        val emailAddress = viewState.emailAddress
        // An invalid address sets only the inline error; no request is made and no analytics event
        // is tracked.
        if (CredentialsValidator.isValidEmail(emailAddress)) {
            viewModelScope.safeLaunch(errorReporter) {
                // isSubmitting is set from the snapshot captured at click time, before the
                // suspending repository call.
                _viewState.value = viewState.copy(isSubmitting = true)
                analyticsTracker.trackEvent(RequestedPasswordResetEvent)
                // The failure handler copies the current state, so edits made while the request
                // runs are kept, and isSubmitting is reset to false.
                when (resetPasswordRepository.resetPassword(emailAddress)) {
                    is DataResponse.Error -> handleActiveResetPasswordFailure(
                        _viewState.value as? ForgotPasswordViewState.Active ?: viewState
                    )
                    is DataResponse.Success -> handleResetPasswordSuccess()
                }
            }
        } else {
            _viewState.value =
                viewState.copy(emailErrorText = UIText.ResourceText(R.string.err_email_address_required))
        }
    }

    private fun submitRequiredPasswordReset(viewState: ForgotPasswordViewState.ResetRequired) {
        val emailAddress = viewState.emailAddress
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.value = viewState.copy(isSubmitting = true)
            analyticsTracker.trackEvent(RequestedPasswordResetEvent)
            // The response is bound so the Error branch can read its path and errorCode.
            when (val response = resetPasswordRepository.resetPassword(emailAddress)) {
                is DataResponse.Error ->
                    _viewState.update {
                        // A failed required reset discards the address, leaves showError false,
                        // and tracks no failure event; the user gets a blank Active form whose
                        // error model carries the server path and code.
                        ForgotPasswordViewState.Active(
                            emailAddress = "",
                            showError = false,
                            errorDisplayModel = errorDisplayModel.copy(
                                apiPath = response.path,
                                errorCode = response.errorCode
                            ),
                            emailErrorText = null,
                            isSubmitting = false
                        )
                    }
                is DataResponse.Success -> handleResetPasswordSuccess()
            }
        }
    }

    /**
     * Unlike the required-reset path, the entered address is kept and the error panel is shown.
     */
    private fun handleActiveResetPasswordFailure(viewState: ForgotPasswordViewState.Active) {
        _viewState.value = viewState.copy(showError = true, isSubmitting = false)
        analyticsTracker.trackEvent(RequestPasswordResetFailedEvent)
    }

    private fun handleResetPasswordSuccess() {
        // Completed replaces any state, so later secondary clicks route to returnToLogin instead
        // of resubmitting.
        _viewState.value = ForgotPasswordViewState.Completed
        analyticsTracker.trackEvent(RequestPasswordResetSuccessEvent)
    }
}
