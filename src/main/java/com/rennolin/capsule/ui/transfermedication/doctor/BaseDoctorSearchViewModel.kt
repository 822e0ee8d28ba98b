/*
 * Manages the doctor search form in the medication transfer flow. Name and phone edits update an
 * immutable view state exposed as a StateFlow, and each edit clears that field's error. Screen
 * changes go out through a Channel of NavDirections for the view to collect. On next, the input is
 * validated first and the errors are written into the state; only a valid form becomes a
 * DoctorData passed to the subclass's suspend hook.
 */
package com.rennolin.capsule.ui.transfermedication.doctor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.BaseMedicationTransferState
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.core.models.DoctorData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseDoctorSearchViewModel(
    private val medicationTransferState: BaseMedicationTransferState,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    private val _viewState = MutableStateFlow(DoctorSearchViewState())
    val viewState: StateFlow<DoctorSearchViewState> = _viewState.asStateFlow()
    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until the view
     * receives; this is why each send runs inside a launched coroutine.
     */
    val navigation = Channel<NavDirections>()

    fun doctorNameChanged(name: String) {
        _viewState.update { currentViewState ->
            currentViewState.copy(
                doctorName = name,
                doctorNameError = null
            )
        }
    }

    fun phoneNumberChanged(phoneNumber: String) {
        _viewState.update { currentViewState ->
            currentViewState.copy(
                doctorPhoneNumber = phoneNumber,
                doctorPhoneNumberError = null
            )
        }
    }

    fun onTellYourDoctorClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                DoctorSearchFragmentDirections.actionDoctorSearchToShowYourDoctorFragment()
            )
        }
    }

    fun nextClicked() {
        if (validateInput().not()) return
        viewModelScope.safeLaunch(errorReporter) {
            navigateDoctorDataConfirmed(
                DoctorData(
                    name = viewState.value.doctorName,
                    phoneNumber = viewState.value.doctorPhoneNumber
                )
            )
        }
    }

    private fun validateInput(): Boolean {
        val nameError = if (viewState.value.doctorName.isEmpty()) {
            UIText.ResourceText(R.string.input_err_empty_doctors_name)
        } else null
        val phoneError = when {
            viewState.value.doctorPhoneNumber.isEmpty() -> {
                UIText.ResourceText(R.string.input_err_empty_doctors_number)
            }
            // Only the length is checked, not the characters: a 9-character number fails, while a
            // 10-character one passes.
            viewState.value.doctorPhoneNumber.length < 10 -> {
                UIText.ResourceText(R.string.input_err_doctors_phone_number_length)
            }
            else -> null
        }
        // Both errors are written even when null, so a field that has been corrected loses its old
        // message.
        _viewState.update { current ->
            current.copy(
                doctorNameError = nameError,
                doctorPhoneNumberError = phoneError
            )
        }
        return nameError == null && phoneError == null
    }

    /**
     * Subclasses decide the destination once the doctor's name and phone number have passed
     * validation.
     */
    abstract suspend fun navigateDoctorDataConfirmed(selectedDoctor: DoctorData)
}
