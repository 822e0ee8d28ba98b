/*
 * Runs the email step of onboarding. The typed address and its inline error live in a state flow;
 * the address is checked locally, then the repository is asked whether it is available. An
 * available address submits a lead and navigates to the transfer-intent screen, carrying the flow
 * state with the email added. An existing address shows an inline error with a sign-in link, and a
 * failed call shows an error panel whose buttons retry or ask to contact the team. Navigation and
 * contact requests are one-shot events sent through two channels that the UI must collect.
 */
package com.rennolin.capsule.ui.onboarding.emailcollection

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CreateEligibleLeadAnalyticsEvent
import com.module.analytic.analytics.CreateLeadAnalyticsEvent
import com.module.analytic.analytics.SubmitIneligibleLeadAnalyticsEvent
import com.module.analytic.analytics.ViewedOnboardingContactInfoAnalyticsEvent
import com.module.api.data.OnboardingRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CredentialsValidator
import com.module.core.models.EmailCheckRequest
import com.module.core.models.EmailCheckResponse
import com.module.core.models.LeadRequest
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class EmailCollectionViewModel(private val onboardingRepository: OnboardingRepository,
                               private val onboardingFlowState: OnboardingFlowState,
                               private val resources: Resources,
                               private val analyticsTracker: AnalyticsTracker,
                               private val errorReporter: ErrorReporter
) : ViewModel() {

    companion object{
        /**
         * Sent as the source of every lead request built in submitLead.
         */
        const val LEAD_SOURCE = "android_onboarding_form"
    }

    private val _viewState = MutableStateFlow(EmailCollectionViewState())
    val viewState: StateFlow<EmailCollectionViewState> = _viewState

    /**
     * Both channels use the default rendezvous capacity, so each send suspends until the UI
     * receives it, and each event is delivered to one collector.
     */
    val navigationChannel = Channel<NavDirections>()
    val contactUsChannel = Channel<Unit>()

    /**
     * Built once and reused for every failure, where a copy adds that call's path and error code.
     * Retry reruns continueButtonClicked, which clears this panel before checking again.
     */
    private val errorViewDisplayModel = ErrorDisplayModel(
        null,
        body = UIText.ResourceText(R.string.err_validating_email),
        rightCtaLabel = UIText.ResourceText(R.string.contact_us),
        rightCtaLabelClickListener = {
            viewModelScope.safeLaunch(errorReporter){
                contactUsChannel.send(Unit)
            }
        },
        leftCtaLabel = UIText.ResourceText(R.string.retry),
        leftCtaLabelClickListener = {
            continueButtonClicked()
        }
    )

    /**
     * Runs once per view model instance, so the view event is not repeated when the fragment's
     * view is recreated.
     */
    init {
        analyticsTracker.trackEvent(
            ViewedOnboardingContactInfoAnalyticsEvent(ViewedOnboardingContactInfoAnalyticsEvent.ContactType.EMAIL)
        )
    }

    fun emailChanged(email: String) {
        // Editing clears only the inline message, so a stale validation or email-exists error
        // disappears as the user types.
        _viewState.value = _viewState.value.copy(email = email, emailErrorMessageRes = null)
    }

    fun continueButtonClicked() {
        // Ignores taps while a check is in flight, so repeated taps do not send duplicate checks
        // or leads.
        if (viewState.value.showLoading) return
        clearError()
        // Invalid input stops here, before the lead analytics event and the network call.
        if (!validateInput()) return

        analyticsTracker.trackEvent(CreateLeadAnalyticsEvent)

        viewModelScope.safeLaunch (errorReporter){
            showLoading(true)

            // The request carries the trimmed address, while the state keeps the text exactly as
            // typed.
            val payload = EmailCheckRequest(viewState.value.email.trim())
            val response = onboardingRepository.checkEmail(payload)
            handleEmailCheckResponse(response)

            showLoading(false)
        }
    }

    private fun validateInput(): Boolean {
        // Empty and malformed input share one message; the empty case is tested first, so the
        // validator never sees an empty string.
        val error: UIText? = when {
            viewState.value.email.isEmpty() ->
                UIText.ResourceText(R.string.input_err_invalid_email)

            !CredentialsValidator.isValidEmail(viewState.value.email) ->
                UIText.ResourceText(R.string.input_err_invalid_email)

            else -> null
        }

        // Writing null when the input is valid also removes an earlier error message.
        _viewState.update { current ->
            current.copy(emailErrorMessageRes = error)
        }

        return error == null
    }

    private fun clearError() {
        _viewState.value = _viewState.value.copy(errorDisplayModel = null)
    }

    private fun handleEmailCheckResponse(response: DataResponse<EmailCheckResponse>){
        when (response) {
            is DataResponse.Success -> handleEmailCheckSuccess(response)
            is DataResponse.Error -> handleEmailCheckFailure(response)
        }
    }

    private fun handleEmailCheckSuccess(response: DataResponse.Success<EmailCheckResponse>) {
        // Any other response value leaves the state unchanged, apart from the loading flag that
        // the caller resets.
        when (response.data) {
            EmailCheckResponse.AVAILABLE -> {
                analyticsTracker.trackEvent(CreateEligibleLeadAnalyticsEvent)
                handleAvailableEmail()
            }

            EmailCheckResponse.EMAIL_EXISTS -> {
                analyticsTracker.trackEvent(SubmitIneligibleLeadAnalyticsEvent)
                handleUnavailableEmail()
            }

            else -> {}
        }
    }

    private fun handleEmailCheckFailure(response: DataResponse.Error) {
        // The copy keeps both buttons and their listeners and adds only this failure's path and
        // error code.
        _viewState.value = _viewState.value.copy(
            errorDisplayModel = errorViewDisplayModel.copy(apiPath = response.path, errorCode = response.errorCode)
        )
    }

    private fun showLoading(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(showLoading = isLoading)
    }

    private fun handleAvailableEmail() {
        // The lead is sent in its own coroutine, so navigation does not wait for it and is not
        // affected by its outcome.
        submitLead()
        viewModelScope.safeLaunch (errorReporter){
            val navDirections = EmailCollectionFragmentDirections.actionEmailCollectionFragmentToTransferIntentFragment(
                onboardingFlowState.copy(emailAddress = viewState.value.email)
            )
            navigationChannel.send(navDirections)
        }
    }

    private fun handleUnavailableEmail() {
        _viewState.value = _viewState.value.copy(
            emailErrorMessageRes = UIText.ResourceText(R.string.err_email_exists),
            emailErrorMessageLinks = mapOf(R.string.err_email_exists_sign_in_link to ::signInClicked)
        )
    }

    fun signInClicked(){
        viewModelScope.safeLaunch(errorReporter){
            val navDirections = EmailCollectionFragmentDirections.actionEmailCollectionFragmentToLoginNavigation()
            navigationChannel.send(navDirections)
        }
    }

    fun openWebView(url: String) {
        // Picks a screen title by matching the URL against three native URL strings; for example,
        // the privacy policy URL gets the privacy policy title, and any other URL gets an empty
        // title.
        val title = when (url) {
            resources.getString(R.string.terms_of_use_url_native) ->
                resources.getString(R.string.terms_of_use)

            resources.getString(R.string.privacy_policy_url_native) ->
                resources.getString(R.string.privacy_policy)

            resources.getString(R.string.hipaa_policy_url_native) ->
                resources.getString(R.string.hipaa_policy)

            else ->
                ""
        }
        viewModelScope.safeLaunch(errorReporter){
            val navDirections = EmailCollectionFragmentDirections.navigateToWebView(url, title)
            navigationChannel.send(navDirections)
        }
    }

    private fun submitLead(){
        viewModelScope.safeLaunch(errorReporter){
            // Uses the trimmed email, as the check does, and takes the zip code from the flow
            // state collected earlier.
            val payload = LeadRequest(viewState.value.email.trim(), LEAD_SOURCE, onboardingFlowState.zipCode)
            onboardingRepository.submitLead(payload)
        }
    }
}
