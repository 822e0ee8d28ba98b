/*
 * Drives the archived prescriptions screen by holding a view state flow with the list, a loading
 * flag and an error model, plus channels for alert text and navigation. Every list load goes
 * through reloadArchivedPrescriptions, which runs from init when no list was passed in, from the
 * error retry action, or when a PrescriptionUnarchivedEvent arrives on the event bus. A successful
 * unarchive only posts that event, so the bus subscriber refreshes the list, not the click
 * handler. The screen-view analytics event is guarded by the wasTracked flag in the state.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PrescriptionUnarchivedEvent
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.home.NavigateToMedicationDetails
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.UnarchiveMedicationSource
import com.module.analytic.analytics.UnarchivedMedicationAnalyticsEvent
import com.module.analytic.analytics.ViewedArchivedMedicationsAnalyticsEvent
import com.module.analytic.analytics.ViewedArchivedMedicationsSource
import com.module.api.data.PrescriptionRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.ArchivedPrescription
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * When initialPrescriptions is non-null it is shown as given and nothing is fetched at start, so
 * the view event is only tracked after a later successful reload.
 */
class ArchivedPrescriptionsViewModel(
    initialPrescriptions: List<ArchivedPrescription>?,
    private val userProvider: UserProvider,
    private val prescriptionRepository: PrescriptionRepository,
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter
) : ViewModel() {

    /**
     * The right action opens chat through the event bus. The left one retries through
     * fetchArchivedPrescriptions, so the spinner shows again.
     */
    private val defaultErrorDisplayModel = ErrorDisplayModel.withDefaults(
        rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                fetchArchivedPrescriptions()
            }
        }
    )

    /**
     * Starts without a spinner; when the list is null, fetchArchivedPrescriptions turns loading on
     * at once.
     */
    private val _viewState = MutableStateFlow(
        ArchivedPrescriptionsViewState(showLoading = false, prescriptions = initialPrescriptions)
    )
    val viewState: StateFlow<ArchivedPrescriptionsViewState> = _viewState

    /**
     * Both channels are rendezvous channels, so send suspends until the UI receives, which is why
     * every send runs inside a launched coroutine.
     */
    val alertMessageChannel: Channel<UIText> = Channel()
    val navigationChannel = Channel<NavDirections>()

    init {
        subscribeToEventBus()

        if (initialPrescriptions == null) {
            fetchArchivedPrescriptions()
        }
    }

    private fun fetchArchivedPrescriptions() {
        viewModelScope.safeLaunch(errorReporter) {
            // The spinner is set before the suspending reload so the UI shows it for the whole
            // request.
            showLoading(true)
            reloadArchivedPrescriptions()
            showLoading(false)
        }
    }

    private fun subscribeToEventBus() {
        eventBus.events
            .filterIsInstance<PrescriptionUnarchivedEvent>()
            .onEach {
                // Any PrescriptionUnarchivedEvent on the bus triggers this, including the one sent
                // after a successful unarchive below, and the reload clears the spinner that the
                // click turned on.
                reloadArchivedPrescriptions()
                showLoading(false)
            }
            .launchIn(viewModelScope)
    }

    fun medicationDetailsClicked(prescription: ArchivedPrescription) {
        viewModelScope.safeLaunch(errorReporter) {
            val details = NavigateToMedicationDetails.fromArchivedPrescriptionsFragment(prescription)
            navigationChannel.send(details)
        }
    }

    fun unarchivePrescriptionClicked(prescription: ArchivedPrescription, source: UnarchiveMedicationSource) {
        // A null expiration date counts as not expired; a date one day in the past gives true.
        val isExpired = prescription.expirationDate?.isBefore(ZonedDateTime.now()) ?: false
        // Tracked before the request runs, so the event is recorded even when the unarchive fails.
        analyticsTracker.trackEvent(
            UnarchivedMedicationAnalyticsEvent(
                patientMedicationId = prescription.patientMedicationId.orEmpty(),
                medicationId = prescription.medicationId.orEmpty(),
                isExpired = isExpired,
                source = source
            )
        )

        viewModelScope.safeLaunch(errorReporter) {
            showLoading(true)
            // A null patientMedicationId is sent to the repository as an empty string.
            when (val response = prescriptionRepository.unarchivePrescription(prescription.patientMedicationId.orEmpty())) {
                is DataResponse.Success ->
                    eventBus.send(PrescriptionUnarchivedEvent)
                is DataResponse.Error -> {
                    // No event is sent on failure, so no reload will clear the spinner; it has to
                    // be cleared here.
                    showLoading(false)
                    alertMessageChannel.send(response.errorMessage.toUIText(R.string.err_unarchive_prescription))
                }
            }
        }
    }

    private fun showLoading(shouldShow: Boolean) {
        // copy keeps the list, error model and wasTracked as they are and changes only the flag.
        _viewState.value = viewState.value.copy(
            showLoading = shouldShow
        )
    }

    private suspend fun reloadArchivedPrescriptions() {
        // A null account id is passed on as an empty string.
        when (val response = prescriptionRepository.fetchArchivedPrescriptions(userProvider.getAccountId().orEmpty())) {
            is DataResponse.Success -> {
                // More than one distinct patient means the account manages dependants
                val hasDependents = response.data.map { it.patientId }.toSet().size > 1
                // wasTracked is read before the update below sets it to true, so only the first
                // successful load tracks; patientIds [a, a, b] give a set of size 2, so
                // hasDependants is true.
                trackViewScreen(wasTracked = viewState.value.wasTracked, hasDependants = hasDependents)

                _viewState.value = _viewState.value.copy(
                    showLoading = false,
                    prescriptions = response.data,
                    wasTracked = true,
                    errorDisplayModel = defaultErrorDisplayModel.copy(showError = false)
                )
            }
            is DataResponse.Error -> {
                // An error keeps the prescriptions already shown and leaves wasTracked unchanged,
                // with the body falling back to the default string resource.
                _viewState.value = _viewState.value.copy(
                    showLoading = false,
                    errorDisplayModel = defaultErrorDisplayModel.copy(
                        showError = true,
                        body = response.errorMessage.toUIText(R.string.err_loading_archived_prescriptions),
                        errorCode = response.errorCode,
                        apiPath = response.path
                    )
                )
            }
        }
    }

    private fun trackViewScreen(wasTracked: Boolean, hasDependants: Boolean) {
        // The source is always MENU, whichever path led to the load.
        if (!wasTracked) {
            analyticsTracker.trackEvent(
                ViewedArchivedMedicationsAnalyticsEvent(
                    hasDependants,
                    ViewedArchivedMedicationsSource.MENU
                )
            )
        }
    }
}
