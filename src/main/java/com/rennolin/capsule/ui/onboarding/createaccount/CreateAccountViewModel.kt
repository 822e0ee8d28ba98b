/*
 * Drives the onboarding create-account form. Each field callback copies the edit into an immutable
 * view state held in a StateFlow and clears that field's error, and submit validates every field
 * before anything is sent. A valid submit builds a request from the shared OnboardingFlowState
 * plus the form, creates the account, then signs in with the flow's email and the typed password.
 * Sign-in success initializes the session and navigates to confirmation, an MFA challenge
 * navigates to the code screen, and failures put an error model with retry and contact-us actions
 * into the state. Navigation and contact-us requests reach the screen as one-shot events through
 * channels it collects.
 */
package com.rennolin.capsule.ui.onboarding.createaccount

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.family.toCapsuleDateString
import com.rennolin.capsule.ui.family.toLocalDate
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentArgs
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentParams
import com.rennolin.capsule.ui.onboarding.OnboardingFlowState
import com.rennolin.capsule.ui.onboarding.OnboardingFlowType
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CreateAccountAnalyticsEvent
import com.module.analytic.analytics.SelectSexAnalyticsEvent
import com.module.analytic.analytics.TransferFailedEvent
import com.module.analytic.analytics.TransferForm
import com.module.analytic.analytics.TransferSubmittedEvent
import com.module.analytic.analytics.TransferSuccessfulEvent
import com.module.analytic.analytics.TransferTriggeredFromPage
import com.module.analytic.analytics.TransferType
import com.module.analytic.analytics.ViewedOnboardingAboutYouAnalyticsEvent
import com.module.api.data.LoginRepository
import com.module.api.data.OnboardingRepository
import com.module.api.data.SessionManager
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText.ResourceText
import com.module.api.data.utils.utils.UIText.TemplateText
import com.module.bff.util.CredentialsValidator
import com.module.core.models.CreateAccountOnboardingResponse
import com.module.core.models.Gender
import com.module.core.models.LoginResponse
import com.module.core.models.common.DataResponse

import java.time.LocalDate

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CreateAccountViewModel(
    private val onboardingFlowState: OnboardingFlowState,
    private val onboardingRepository: OnboardingRepository,
    private val loginRepository: LoginRepository,
    private val sessionManager: SessionManager,
    private val analyticsTracker: AnalyticsTracker,
    private val resources: Resources,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * State is only ever replaced by copy() of the current value, so each update keeps every field
     * it does not name.
     */
    private val initialState = CreateAccountViewState()
    private val _viewState = MutableStateFlow(initialState)
    val viewState: StateFlow<CreateAccountViewState> = _viewState

    /**
     * Both channels use the default rendezvous capacity, so send suspends until the screen
     * receives; that is why every send here runs inside a launched coroutine.
     */
    val navigationChannel = Channel<NavDirections>()
    val contactUsChannel = Channel<Unit>()

    /**
     * Retry runs submitButtonClicked() again, so every field is re-validated before another
     * request is sent. Errors after the account was created retry sign-in instead.
     */
    private val errorViewDisplayModel = ErrorDisplayModel(
        null,
        body = ResourceText(R.string.err_creating_account),
        rightCtaLabel = ResourceText(R.string.contact_us),
        rightCtaLabelClickListener = {
            viewModelScope.safeLaunch(errorReporter) { contactUsChannel.send(Unit) }
        },
        leftCtaLabel = ResourceText(R.string.retry),
        leftCtaLabelClickListener = { submitButtonClicked() }
    )

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not log the view again.
        analyticsTracker.trackEvent(ViewedOnboardingAboutYouAnalyticsEvent)
    }

    // region View Interactions
    fun firstNameChanged(firstName: String) {
        // Editing a field drops only that field's error; the other fields keep theirs until the
        // next submit re-validates them all.
        _viewState.value = _viewState.value.copy(
            firstName = firstName,
            firstNameErrorMessage = null
        )
    }

    fun lastNameChanged(lastName: String) {
        _viewState.value = _viewState.value.copy(
            lastName = lastName,
            lastNameErrorMessage = null
        )
    }

    fun dateOfBirthChanged(dateOfBirth: String) {
        _viewState.value = _viewState.value.copy(
            dateOfBirth = dateOfBirth,
            dateOfBirthErrorMessage = null
        )
    }

    fun mobileNumberChanged(mobileNumber: String) {
        _viewState.value = _viewState.value.copy(
            mobileNumber = mobileNumber,
            mobileNumberErrorMessage = null
        )
    }

    fun passwordChanged(password: String) {
        _viewState.value = _viewState.value.copy(
            password = password,
            passwordErrorMessage = null
        )
    }

    fun genderSelected(gender: Gender) {
        // The page path sent with the sex selection comes from a string resource, not from any
        // value in this screen's state.
        val sourcePage = resources.getString(R.string.get_started_page_path)
        analyticsTracker.trackEvent(SelectSexAnalyticsEvent(sex = gender, pagePath = sourcePage))
        _viewState.value = _viewState.value.copy(
            selectedGender = gender,
            genderErrorMessage = null
        )
    }

    fun submitButtonClicked() {
        // validateInput writes every field's error into the state even when it fails, so the user
        // sees all failing fields at once.
        if (!validateInput()) return
        // Removes any error view left from an earlier attempt, for example when Retry on that view
        // calls this method, before the new request starts.
        clearError()

        // Logged before the network call, so a submission is recorded even when the request later
        // fails.
        analyticsTracker.trackEvent(
            TransferSubmittedEvent(
                TransferTriggeredFromPage.ONBOARDING,
                transferForm(),
                onboardingFlowState.selectedMedications
            )
        )
        viewModelScope.safeLaunch(errorReporter) {
            showLoading(true)

            // The non-null assertion depends on validateInput having rejected a missing sex above;
            // the typed date is parsed again and reformatted with toCapsuleDateString.
            val createAccountRequest = onboardingFlowState.toCreateAccountRequest(
                firstName = _viewState.value.firstName,
                lastName = _viewState.value.lastName,
                birthSex = _viewState.value.selectedGender!!,
                birthdate = _viewState.value.dateOfBirth.toLocalDate()?.toCapsuleDateString().orEmpty(),
                password = _viewState.value.password,
                phone = _viewState.value.mobileNumber,
                termsVersion = TERMS_VERSION
            )

            // A flow with chosen medications or either transfer type always uses createAccount;
            // for example, a flow with no medications and a type other than the two transfer types
            // goes to createOrMergeAccount.
            val response = if (onboardingFlowState.selectedMedications.isNotEmpty() ||
                onboardingFlowState.onboardingFlowType == OnboardingFlowType.TRANSFER_FROM_PHARMACY ||
                onboardingFlowState.onboardingFlowType == OnboardingFlowType.TRANSFER_FROM_DOCTOR
            )
                onboardingRepository.createAccount(createAccountRequest)
            else onboardingRepository.createOrMergeAccount(createAccountRequest)

            // Loading stays visible through sign-in as well, because handleSubmitResponse suspends
            // until loginUser returns.
            handleSubmitResponse(response)
            showLoading(false)
        }
    }

    /**
     * Any flow type other than TRANSFER_FROM_DOCTOR is reported as PHARMACY, including flows that
     * have no transfer.
     */
    private fun transferForm() =
        if (onboardingFlowState.onboardingFlowType == OnboardingFlowType.TRANSFER_FROM_DOCTOR) TransferForm.DOCTOR
        else TransferForm.PHARMACY

    private suspend fun handleSubmitResponse(response: DataResponse<CreateAccountOnboardingResponse>) {
        when (response) {
            is DataResponse.Success -> {
                analyticsTracker.trackEvent(
                    TransferSuccessfulEvent(
                        TransferTriggeredFromPage.ONBOARDING,
                        transferForm(),
                        onboardingFlowState.selectedMedications,
                        true,
                        response.data.userId,
                        TransferType.MANUAL
                    )
                )
                analyticsTracker.trackEvent(CreateAccountAnalyticsEvent)

                // The account exists by now, so every failure from this point goes through
                // showLoginError rather than showError.
                loginUser(onboardingFlowState.emailAddress, _viewState.value.password)
            }
            is DataResponse.Error -> {
                // The failed event carries the whole error response, and the create-account error
                // view then shows its path and code.
                analyticsTracker.trackEvent(TransferFailedEvent(TransferTriggeredFromPage.ONBOARDING, true, response))
                showError(response)
            }
        }
    }

    private fun clearError() {
        _viewState.value = _viewState.value.copy(
            errorDisplayModel = null
        )
    }

    /**
     * Reuses the shared error model and only swaps in the API path and error code, both null when
     * no error object is given.
     */
    private fun showError(error: DataResponse.Error?) {
        _viewState.value = _viewState.value.copy(
            errorDisplayModel = errorViewDisplayModel.copy(
                apiPath = error?.path,
                errorCode = error?.errorCode
            )
        )
    }

    /**
     * Replacing the left button's listener in the copy is what turns Retry into a sign-in retry;
     * the body and contact-us action stay the same.
     */
    private fun showLoginError(error: DataResponse.Error?) {
        _viewState.value = _viewState.value.copy(
            errorDisplayModel = errorViewDisplayModel.copy(
                apiPath = error?.path,
                errorCode = error?.errorCode,
                leftCtaLabelClickListener = { retryLogin() }
            )
        )
    }

    /**
     * Skips validation and account creation and only repeats sign-in with the stored email and
     * current password.
     */
    private fun retryLogin() {
        clearError()
        viewModelScope.safeLaunch(errorReporter) {
            showLoading(true)
            loginUser(onboardingFlowState.emailAddress, _viewState.value.password)
            showLoading(false)
        }
    }

    private fun showLoading(show: Boolean) {
        _viewState.value = _viewState.value.copy(showLoading = show)
    }

    fun openWebView(url: String) {
        // Only the terms-of-use URL gets a title; any other URL opens the web view with an empty
        // title.
        val title = when (url) {
            resources.getString(R.string.terms_of_use_url_native) -> resources.getString(R.string.terms_of_use)
            else -> ""
        }
        viewModelScope.safeLaunch(errorReporter) {
            val action = CreateAccountFragmentDirections.actionCreateAccountFragmentToWebViewDialogFragment(url, title)
            navigationChannel.send(action)
        }
    }
    // endregion

    // region Input Validation
    private fun validateInput(): Boolean {
        // Validates one snapshot of the state, so all six checks see the same values.
        val state = _viewState.value
        val errorFirstNameEmptyField =
            if (state.firstName.isEmpty()) ResourceText(R.string.input_err_empty_first_name) else null
        val errorLastNameEmptyField =
            if (state.lastName.isEmpty()) ResourceText(R.string.input_err_empty_last_name) else null
        val errorDateOfBirth = when {
            state.dateOfBirth.isEmpty() -> ResourceText(R.string.input_err_empty_date_of_birth)
            // An unparsable date makes toLocalDate return null, and null != false is true, so it
            // is reported as invalid just like a future date.
            state.dateOfBirth.toLocalDate()?.isAfter(LocalDate.now()) != false -> ResourceText(R.string.input_err_invalid_date_of_birth)
            // Dates before 1 January 1900 are rejected; 1899-12-31 fails while 1900-01-01 passes.
            state.dateOfBirth.toLocalDate()?.isBefore(LocalDate.of(1900,1,1)) == true -> ResourceText(R.string.input_err_invalid_date_of_birth)
            else -> null
        }
        var errorMobileNumber = when {
            state.mobileNumber.isEmpty() -> ResourceText(R.string.input_err_empty_your_mobile_number)
            // Only length is checked: a nine-character entry such as 555123456 fails, while any
            // ten characters pass.
            state.mobileNumber.length < 10 -> ResourceText(R.string.input_err_your_mobile_number_length)
            else -> null
        }
        var errorPassword = when {
            // Whether the password passes is decided by CredentialsValidator alone; the message
            // template is always filled with the fixed argument "6".
            !CredentialsValidator.isValidPassword(state.password) ->
                TemplateText(R.string.input_err_password_min_chars, "6")
            else -> null
        }
        val errorSelectedGender = when (state.selectedGender) {
            null -> ResourceText(R.string.input_err_empty_birth_sex)
            else -> null
        }

        // All six error fields are written together, so a null result also clears an error left
        // from an earlier submit.
        _viewState.value = _viewState.value.copy(
            firstNameErrorMessage = errorFirstNameEmptyField,
            lastNameErrorMessage = errorLastNameEmptyField,
            dateOfBirthErrorMessage = errorDateOfBirth,
            mobileNumberErrorMessage = errorMobileNumber,
            passwordErrorMessage = errorPassword,
            genderErrorMessage = errorSelectedGender
        )

        // Submit continues only when all six checks produced no error.
        return errorFirstNameEmptyField == null &&
                errorLastNameEmptyField == null &&
                errorDateOfBirth == null &&
                errorMobileNumber == null &&
                errorPassword == null &&
                errorSelectedGender == null
    }
    // endregion

    // region Navigation and Authentication
    private suspend fun loginUser(email: String, password: String) {
        // Any response other than Success or MFARequired shows the login error view with no path
        // or code.
        when (val loginResponse = loginRepository.signIn(email, password)) {
            is LoginResponse.Success -> {
                initializeSession()
            }
            is LoginResponse.MFARequired -> handleMFARequired(loginResponse)
            else -> {
                showLoginError(null)
            }
        }
    }

    private suspend fun initializeSession() {
        // Signing in alone does not lead to confirmation; the session must also initialize, and
        // its error response supplies the path and code shown in the view.
        when (val response = sessionManager.initialize()) {
            is DataResponse.Success -> {
                navigationChannel.send(
                    CreateAccountFragmentDirections
                        .navigateToConfirmation(onboardingFlowState)
                )
            }
            is DataResponse.Error -> { showLoginError(response) }
        }
    }

    /**
     * The code screen receives the delivery destination, the flow's email, the typed password and
     * the delivery medium.
     */
    private fun handleMFARequired(loginResponse: LoginResponse.MFARequired) {
        // This launches a separate coroutine, so loginUser returns at once and the caller hides
        // loading while this send may still be waiting for the screen.
        viewModelScope.safeLaunch(errorReporter) {
            val mfaCodeFragmentParams = MFACodeFragmentParams(
                loginResponse.destination,
                onboardingFlowState.emailAddress,
                _viewState.value.password,
                loginResponse.deliveryMedium
            )
            navigationChannel.send(
                CreateAccountFragmentToMFANavigation(
                    MFACodeFragmentArgs(mfaCodeFragmentParams)
                )
            )
        }
    }
    // endregion

    companion object {
        /**
         * This fixed terms version is sent with every create-account request built by this
         * ViewModel.
         */
        private const val TERMS_VERSION = "1"
    }
}
