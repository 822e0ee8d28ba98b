/*
 * Runs the add-family-member form. submitForm checks the name and birth date fields and the gender
 * picked through genderSelected, then writes per-field errors to errorViewState and the gender
 * error to viewState. Only when every check passes does it build a Patient and send it to the
 * repository under the current account, with a loading flag set around the call. On success it
 * tracks analytics and sends one navigation direction on the channel, chosen from the args. On
 * failure it tracks analytics and puts an error display model in viewState, whose buttons either
 * clear the error or send a chat event on the event bus.
 */
package com.rennolin.capsule.ui.family

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.family.events.AddedFamilyMemberEvent
import com.rennolin.capsule.ui.family.events.AddedFamilyMemberFailEvent
import com.rennolin.capsule.ui.family.events.ViewedAddFamilyMemberEvent
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.FieldFocusedEvent
import com.module.api.data.PatientRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.Gender
import com.module.core.models.Patient
import com.module.core.models.common.DataResponse
import com.module.core.models.value
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddFamilyMemberViewModel(
    private val resources: Resources,
    private val patientRepository: PatientRepository,
    private val userStore: UserProvider,
    private val addFamilyMemberArgs: AddFamilyMemberArgs,
    private val analyticsTracker: AnalyticsTracker,
    internal val eventBus: EventBus,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * Template that handlePatientCreationError copies. Its click listeners run later, when the
     * user taps, and each launches in viewModelScope. Dismiss sets errorDisplayModel to null to
     * hide the error, and the contact button posts a chat event.
     */
    private val defaultErrorDisplayModel =
        ErrorDisplayModel(
            null,
            body = UIText.ResourceText(R.string.err_add_family_member),
            rightCtaLabel = UIText.ResourceText(R.string.contact_us),
            rightCtaLabelClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    eventBus.send(ChatWithUsCapsuleEvent())
                }
            },
            leftCtaLabel = UIText.ResourceText(R.string.dismiss),
            leftCtaLabelClickListener = {
                viewModelScope.safeLaunch(errorReporter) {
                    _viewState.value = _viewState.value.copy(errorDisplayModel = null)
                }
            }
        )

    /**
     * Created with the default Channel capacity, which is rendezvous, so each send suspends until
     * the UI receives the direction.
     */
    val navigation = Channel<NavDirections>()

    private val initialViewState = AddFamilyMemberViewState()
    /**
     * Marked internal rather than private so code outside this class can read or set the state
     * directly, next to the public read-only viewState.
     */
    internal val _viewState = MutableStateFlow(initialViewState)
    val viewState: StateFlow<AddFamilyMemberViewState> = _viewState

    private val initialErrorViewState = AddFamilyMemberErrorState()
    private val _errorViewState = MutableStateFlow(initialErrorViewState)
    val errorViewState: StateFlow<AddFamilyMemberErrorState> = _errorViewState

    fun viewAddFamilyMember() {
        analyticsTracker.trackEvent(
            ViewedAddFamilyMemberEvent(addFamilyMemberArgs.source)
        )
    }

    /**
     * isBlank treats whitespace-only input as missing. For example, "Ana", "" and "" with a gender
     * chosen sets both the last-name error and the birth-date-required error, and no request is
     * sent.
     */
    fun submitForm(firstName: String, lastName: String, birthDate: String) {
        val firstNameError = if (firstName.isBlank()) R.string.err_first_name_required else null
        val lastNameError = if (lastName.isBlank()) R.string.err_last_name_required else null
        val birthDateError =
            if (birthDate.isBlank()) R.string.err_birthdate_required
            else if (!birthDate.isValidBirthDate()) R.string.err_invalid_birthdate
            else null

        // Gender is read from state, not from a parameter, so it counts as chosen only after
        // genderSelected has been called.
        val genderError = _viewState.value.selectedGender == null

        // All three text errors are overwritten on every submit, so a field the user has fixed
        // loses its old error.
        _errorViewState.value = _errorViewState.value.copy(
            firstNameError = firstNameError,
            lastNameError = lastNameError,
            birthdateError = birthDateError,
        )
        _viewState.value = _viewState.value.copy(displayGenderError = genderError)

        val birthDateApi = birthDate.toLocalDate()?.toCapsuleDateString()

        // listOfNotNull drops the null entries, so the list is empty only when all three text
        // fields passed.
        if (listOfNotNull(firstNameError, lastNameError, birthDateError).isEmpty() && !genderError) {
            createPatient(firstName, lastName, birthDateApi ?: "")
        }
    }

    private fun createPatient(
        firstName: String,
        lastName: String,
        birthDate: String,
    ) {
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.value = _viewState.value.copy(isLoading = true)

            // sex comes from the selected gender's value, or an empty string when no gender is
            // stored.
            val newPatient = Patient(
                "",
                firstName = firstName,
                lastName = lastName,
                false,
                birthdate = birthDate,
                sex = viewState.value.selectedGender?.value ?: "",
                false,
            )

            val response = patientRepository.createPatient(userStore.getAccountId() ?: "", newPatient)
            // The loading flag is cleared before branching, so both success and error paths leave
            // isLoading false.
            _viewState.value = _viewState.value.copy(isLoading = false)

            // Only Success and Error are handled. Each delegates to its handler after the loading
            // flag has been cleared.
            when (response) {
                is DataResponse.Success -> {
                    handlePatientCreated(response.data)
                }
                is DataResponse.Error -> {
                    handlePatientCreationError(response)
                }
            }
        }
    }

    /**
     * The body is built from the API error message, with the generic add-family-member string
     * passed to toUIText. showError is forced on, and the API path and error code are kept with
     * the model.
     */
    private fun handlePatientCreationError(response: DataResponse.Error) {
        analyticsTracker.trackEvent(AddedFamilyMemberFailEvent(response.errorCode))

        val errorDisplayModel = defaultErrorDisplayModel.copy(
            body = response.errorMessage.toUIText(R.string.err_add_family_member),
            showError = true,
            apiPath = response.path,
            errorCode = response.errorCode,
        )

        _viewState.value = _viewState.value.copy(
            errorDisplayModel = errorDisplayModel
        )
    }

    private fun handlePatientCreated(data: Patient) {
        analyticsTracker.trackEvent(AddedFamilyMemberEvent(addFamilyMemberArgs.source))

        // Launched in a new coroutine because navigation.send suspends until the UI collects.
        viewModelScope.safeLaunch(errorReporter) {
            // The success screen gets a copy of the args carrying the newly created patient.
            if (addFamilyMemberArgs.displaySuccessScreen) {
                navigation.send(
                    ActionAddFamilyMemberFragmentToFamilyMemberAddedFragment(
                        addFamilyMemberArgs = addFamilyMemberArgs.copy(
                            patient = data
                        )
                    )
                )
            } else {
                // Both selector actions receive this state, with patient selection skipped and the
                // new patient preselected. Only the action type differs.
                val medicationTransferState = MedicationTransferState(
                    skipPatientSelection = true,
                    selectedPatient = data,
                    false,
                )

                // The `== true` check sends a null medicationTransferState, or one without
                // skipPatientSelection, to the plain selector action.
                if (addFamilyMemberArgs.medicationTransferState?.skipPatientSelection == true) {
                    navigation.send(
                        ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragmentSkipPatientSelection(
                            medicationTransferState
                        )
                    )
                } else {
                    navigation.send(
                        ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragment(
                            medicationTransferState
                        )
                    )
                }
            }
        }
    }

    /**
     * Tracks a field-focused event built from the page path and field name strings. It then stores
     * the gender and clears displayGenderError, so an earlier gender error disappears as soon as a
     * choice is made.
     */
    fun genderSelected(gender: Gender) {
        val path =
            resources.getString(R.string.add_family_member_page_path)
        val fieldName = resources.getString(R.string.gender)
        analyticsTracker.trackEvent(FieldFocusedEvent(path, fieldName))
        _viewState.value = _viewState.value.copy(selectedGender = gender, displayGenderError = false)
    }
}
