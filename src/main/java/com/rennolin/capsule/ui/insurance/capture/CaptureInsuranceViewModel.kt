/*
 * Runs a two-sided insurance card capture flow. It loads the account's patients to find the
 * primary one, then records front and back photos through the view state's setPhoto and
 * confirmPhoto. Once both sides are confirmed, it uploads the two files for that patient. Loading
 * and photo data are exposed through the state flow, while navigation, dismissal and haptic
 * feedback go out through channels. fetchPatients starts at construction, and it must have set
 * primaryPatientId before an upload can send anything.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AddInsuranceFailed
import com.module.analytic.analytics.AddPhotoMethod
import com.module.analytic.analytics.AddedBackOfInsuranceCard
import com.module.analytic.analytics.AddedFrontOfInsuranceCard
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.SubmitInsurance
import com.module.analytic.analytics.SubmittedInsuranceSuccessful
import com.module.analytic.analytics.ViewedAddInsurance
import com.module.api.data.AccountRepository
import com.module.api.data.PatientRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.ActiveInsurance
import com.module.core.models.common.DataResponse
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * activeInsurance is never changed here; it goes unchanged into the confirmation dialog args, and
 * its size and ids go into the success event.
 */
class CaptureInsuranceViewModel(
    val userProvider: UserProvider,
    val accountRepository: AccountRepository,
    val patientRepository: PatientRepository,
    val analyticsTracker: AnalyticsTracker,
    val activeInsurance: List<ActiveInsurance>,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    private val _viewState = MutableStateFlow(CaptureInsuranceViewState())
    val viewState = _viewState
    /**
     * These channels use the default rendezvous capacity, so each send suspends until the UI
     * receives it; that is why every send here runs in its own launched coroutine instead of
     * blocking the caller.
     */
    val navigation = Channel<NavDirections>()
    val dismissChannel = Channel<Unit>()

    val hapticConfirmFeedbackChannel = Channel<Unit>()
    val uploadCompleteChannel = Channel<Unit>()

    init {
        fetchPatients()
        analyticsTracker.trackEvent(ViewedAddInsurance)
    }

    /**
     * This is set only when the fetch succeeds and some patient has isPrimary; uploadPhotos checks
     * isInitialized before reading it.
     */
    private lateinit var primaryPatientId: String

    private fun fetchPatients() {
        viewModelScope.safeLaunch(errorReporter) {
            _viewState.value = _viewState.value.copy(isLoading = true)
            // A null accountId is sent as an empty string rather than skipping the request.
            val response = patientRepository.fetchPatients(userProvider.accountId.orEmpty())
            if (response is DataResponse.Success) {
                // With no patient marked primary, the id stays unset and nothing is uploaded.
                response.data.firstOrNull { it.isPrimary }?.let { primaryPatientId = it.id }
            }
            _viewState.value = _viewState.value.copy(isLoading = false)
        }
    }


    fun getPhotoFileName() = viewState.value.currentFileName

    fun cancelClicked() {
        // Get current state
        val backState = _viewState.value.back
        val frontState = _viewState.value.front

        // Each press steps back one stage. A back file resets the whole back side. A confirmed
        // front keeps its file but loses its confirmation, so it returns to preview. An
        // unconfirmed front loses its file, so it returns to capture. With no files at all, the
        // screen is dismissed.
        when {
            backState.file != null -> { // Exit to front
                _viewState.value = _viewState.value.copy(back = CaptureImageViewState(file = null))
            }

            frontState.file != null -> { // Exit to capture front
                val newFront = frontState.copy(
                    hasConfirmedImage = false,
                    file = if (frontState.hasConfirmedImage) frontState.file else null
                )
                _viewState.value = _viewState.value.copy(front = newFront)
            }

            else -> { // Dismiss and go back to previous screen
                dismiss()
            }
        }

    }


    fun imageCaptured(image: File) {
        _viewState.value = _viewState.value.setPhoto(image)
        // Back is checked first, so whenever the back side holds a file only the back event is
        // tracked, even though the front also holds one.
        if (_viewState.value.back.file != null) {
            analyticsTracker.trackEvent(
                AddedBackOfInsuranceCard(
                    AddPhotoMethod.PHOTO
                )
            )
        } else if (_viewState.value.front.file != null) {
            analyticsTracker.trackEvent(
                AddedFrontOfInsuranceCard(
                    AddPhotoMethod.PHOTO
                )
            )
        }
        viewModelScope.safeLaunch(errorReporter) {
            hapticConfirmFeedbackChannel.send(Unit)
        }
    }

    /**
     * Only the reporter is told; the view state and flow position stay as they are.
     */
    fun reportCaptureError(error: Throwable) {
        errorReporter.reportError(error)
    }

    private fun dismiss() {
        viewModelScope.safeLaunch(errorReporter) {
            dismissChannel.send(Unit)
        }
    }


    fun nextClicked() {
        _viewState.value = _viewState.value.confirmPhoto()

        // Confirming the front alone just updates state; the upload starts only on the press that
        // leaves both sides confirmed.
        if (_viewState.value.front.hasConfirmedImage && _viewState.value.back.hasConfirmedImage) {
            uploadPhotos()
        }
    }

    private fun showConfirmBottomSheet() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                CaptureInsuranceFragmentDirections
                    .actionUploadInsuranceFragmentToInsuranceSubmitModalDialog(
                        CaptureInsuranceArgs(
                            activeInsurance
                        )
                    )
            )
        }
    }

    /**
     * The whole insurance navigation graph is popped from the modal, not just the dialog.
     */
    fun dismissInsuranceConfirmationModal() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                CaptureInsuranceSubmitModalFragmentDirections.popInsuranceNavGraph()
            )
        }
    }


    private fun uploadPhotos() {
        viewModelScope.safeLaunch(errorReporter) {
            analyticsTracker.trackEvent(
                SubmitInsurance(
                    AddPhotoMethod.PHOTO
                )
            )
            // Loading is raised before the precondition check, so the early return below must
            // clear it again.
            _viewState.value = _viewState.value.copy(isLoading = true)
            val front = _viewState.value.front
            val back = _viewState.value.back

            // The state is read again inside the coroutine. If either file or the primary patient id
            // is missing, loading is cleared and nothing is sent.
            if (front.file == null || back.file == null || !::primaryPatientId.isInitialized) {
                _viewState.value = _viewState.value.copy(isLoading = false)
                return@safeLaunch
            }

            // The files are passed by absolute path.
            val response = accountRepository.uploadInsurancePhotos(
                primaryPatientId,
                front.file.absolutePath,
                back.file.absolutePath
            )

            // A response that is neither Success nor Error tracks nothing and only clears loading.
            if (response is DataResponse.Success) {
                handleUploadCompleteResponse()

            } else if (response is DataResponse.Error) {
                analyticsTracker.trackEvent(
                    AddInsuranceFailed(
                        AddPhotoMethod.PHOTO,
                        response.errorCode,
                        response.errorMessage
                    )
                )
            }

            // This runs right after the success handler launches its coroutine, so loading may
            // clear before the confirmation sheet is sent.
            _viewState.value = _viewState.value.copy(isLoading = false)
        }
    }

    private fun handleUploadCompleteResponse() {
        // A further coroutine is launched here, and showConfirmBottomSheet launches yet another
        // for the navigation send.
        viewModelScope.safeLaunch(errorReporter) {
            analyticsTracker.trackEvent(
                SubmittedInsuranceSuccessful(
                    AddPhotoMethod.PHOTO,
                    activeInsurance.size,
                    activeInsurance.map { it.id }
                )
            )
            showConfirmBottomSheet()
        }
    }

    /**
     * Denial only opens the permission alert dialog; the view state is left unchanged.
     */
    fun permissionDenied() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                CaptureInsuranceFragmentDirections.actionUploadInsuranceFragmentToPermissionAlertDialog()
            )
        }
    }
}
