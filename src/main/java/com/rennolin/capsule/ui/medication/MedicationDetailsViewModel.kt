/*
 * Runs the medication details screen from a single MutableStateFlow of MedicationDetailsViewState,
 * which each handler replaces with a copy. On creation it tracks a view event and fetches
 * prescription details. A successful fetch fills in provider, warnings, education and status, then
 * fetches the medication guide, whose emission is what finally shows the content. Archive and
 * unarchive call the repository and change the archive flags only on success, then broadcast the
 * result through the event bus. Navigation and alert messages go out over channels, and
 * call-to-action phone numbers are parked in the state until phoneDialed clears them.
 */
package com.rennolin.capsule.ui.medication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PrescriptionArchivedEvent
import com.rennolin.capsule.core.events.PrescriptionUnarchivedEvent
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ArchiveMedicationFailedAnalyticsEvent
import com.module.analytic.analytics.ArchivedMedicationAnalyticsEvent
import com.module.analytic.analytics.ArchivedMedicationSource
import com.module.analytic.analytics.UnarchiveMedicationSource
import com.module.analytic.analytics.UnarchivedMedicationAnalyticsEvent
import com.module.api.data.PrescriptionRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchPrescriptionDetailsUseCase
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CallToAction
import com.module.core.models.UiResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.PrescriptionDetails
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.PrescriptionStatusHistory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * medicationOverviewDisplayModel stays the constructor value for the whole lifetime;
 * handleMedicationDetails and fetchMedicationGuide build from it, while the archive handlers and
 * toggleArchivedStatus read the copy held in the state flow.
 */
class MedicationDetailsViewModel(
    val medicationOverviewDisplayModel: MedicationOverviewDisplayModel,
    private val prescriptionId: String,
    private val analyticsTracker: AnalyticsTracker,
    private val prescriptionRepository: PrescriptionRepository,
    private val eventBus: EventBus,
    private val fetchMedicationGuideUseCase: FetchMedicationGuideUseCase,
    private val fetchPrescriptionDetailsUseCase: FetchPrescriptionDetailsUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the screen
     * receives it; that is why every send here runs inside a launched coroutine.
     */
    val navigation = Channel<NavDirections>()
    /**
     * Carries one-off error texts for archive and unarchive failures, delivered the same
     * suspending way as navigation.
     */
    val alertMessageChannel = Channel<UIText>()

    /**
     * Retrying calls fetchMedicationDetails with the same isTransfer as the first fetch in init.
     */
    private val defaultErrorViewState = ErrorDisplayModel.withDefaults(
        leftClickListener = {
            fetchMedicationDetails(
                prescriptionId = prescriptionId,
                isTransfer = medicationOverviewDisplayModel.activePrescription?.medicationId == null
            )
        }, rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                // Sent with default event arguments, unlike the ContactUsAction branch of
                // ctaClicked, which passes explicit chat params.
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        }
    )

    /**
     * Starts with only the overview model set; every other field keeps the defaults of
     * MedicationDetailsViewState until the first fetch responds.
     */
    private val _medicationDetailsViewState = MutableStateFlow(
        MedicationDetailsViewState(
            medicationOverviewDisplayModel = medicationOverviewDisplayModel
        )
    )
    /**
     * Read-only view of the same flow, so only this class can write state.
     */
    val medicationDetailsViewState: StateFlow<MedicationDetailsViewState> = _medicationDetailsViewState

    init {
        // With no active prescription the view counts as archived and the archived prescription's
        // id is tracked. If both prescriptions are null, orEmpty sends an empty id.
        analyticsTracker.trackEvent(
            ViewedMedicationDetailsEvent(
                isArchived = medicationOverviewDisplayModel.activePrescription == null,
                patientMedicationId =
                if (medicationOverviewDisplayModel.activePrescription == null) {
                    medicationOverviewDisplayModel.archivedPrescription?.patientMedicationId
                } else {
                    medicationOverviewDisplayModel.activePrescription?.patientMedicationId
                }.orEmpty()
            ))
        // isTransfer is true when there is no active prescription or its medicationId is null; for
        // example, activePrescription = null gives isTransfer = true.
        fetchMedicationDetails(prescriptionId, medicationOverviewDisplayModel.activePrescription?.medicationId == null)
    }

    /**
     * Each call starts a new coroutine and a new collection; an earlier collection started by init
     * is not cancelled when the error view retries.
     */
    private fun fetchMedicationDetails(prescriptionId: String, isTransfer: Boolean = false) {
        viewModelScope.safeLaunch(errorReporter) {
            // The feature flag is written into state before the details request starts, so it is
            // set even if the request fails.
            val isPrescriptionHistoryEnabled =
                featureFlagProvider.isFeatureEnabled(PrescriptionStatusHistory)
            _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
                isMedHistoryFeatureFlagEnabled = isPrescriptionHistoryEnabled,
            )

            fetchPrescriptionDetailsUseCase(
                id = prescriptionId,
                isTransfer = isTransfer
            ).collectLatest { uiResponse ->
                when (uiResponse) {
                    is UiResponse.Success -> {
                        handleMedicationDetails(uiResponse.data)
                    }
                    // Goes through showProgressBar, which also clears errorDisplayModel, so a
                    // retry hides the previous error view as soon as loading begins.
                    UiResponse.Loading -> showProgressBar(true)
                    is UiResponse.Error -> {
                        // Copying defaultErrorViewState keeps its retry and chat listeners, while
                        // the body text, error code and API path are taken from this failure.
                        _medicationDetailsViewState.update {
                            it.copy(
                                displayContent = false,
                                isLoading = false,
                                errorDisplayModel = defaultErrorViewState.copy(
                                    body = UIText.ResourceText(R.string.err_loading_med_details),
                                    showError = true,
                                    errorCode = uiResponse.errorCode,
                                    apiPath = uiResponse.path
                                ),
                                showError = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the details fields synchronously and then starts the guide fetch; the guide emission
     * later overwrites the overview model written here.
     */
    private fun handleMedicationDetails(data: PrescriptionDetails) {
        _medicationDetailsViewState.apply {
            // True only when an active prescription exists and its medicationId is null. With
            // activePrescription null the let yields null, and null == true is false.
            val isEnroute = medicationOverviewDisplayModel.activePrescription?.let { it.medicationId == null } == true
            // The archive button shows when the prescription has no lifecycle or is en route. For
            // example, lifecycle present and medicationId "42" gives false.
            value = value.copy(
                providerDisplayModel = ProviderDisplayModel.fromProvider(data.provider),
                warningLabels = data.warningLabels,
                medicationOverviewDisplayModel = medicationOverviewDisplayModel.copy(
                    showArchiveButton = data.prescriptionLifecycle == null || isEnroute,
                ),
                patientEducation = PatientEducationDisplayModel.fromPrescriptionDetails(data),
                medStatusViewState = data.prescriptionLifecycle?.let {
                    MedStatusViewState.fromDetailPrescriptionLifecycle(it)
                }
            )
        }
        // Tracks the status-tracker view only when a lifecycle exists, which is the same case in
        // which medStatusViewState is non-null.
        if (data.prescriptionLifecycle != null) {
            trackViewedMedicationStatusTracker()
        }
        // Runs after the state write above, so the guide result is applied on top of the details.
        fetchMedicationGuide(data.ndc)
    }

    private fun trackViewedMedicationStatusTracker() {
        // Reads the overview from the current state rather than the constructor, so it picks the
        // id by the isMedicationArchived flag, whereas init decides by whether activePrescription
        // is null.
        val medicationOverviewDisplayModel =
            _medicationDetailsViewState.value.medicationOverviewDisplayModel

        analyticsTracker.trackEvent(
            ViewedStatusTrackerDetails(
                patientMedicationId = if (medicationOverviewDisplayModel.isMedicationArchived) {
                    medicationOverviewDisplayModel.archivedPrescription?.patientMedicationId
                } else {
                    medicationOverviewDisplayModel.activePrescription?.patientMedicationId
                }.orEmpty(),
                state = _medicationDetailsViewState.value.medicationOverviewDisplayModel.status.name
            ))
    }

    /**
     * Passes the constructor overview model to the use case. Each call launches its own collector.
     */
    private fun fetchMedicationGuide(ndc: String) {
        viewModelScope.safeLaunch(errorReporter) {
            fetchMedicationGuideUseCase(ndc, medicationOverviewDisplayModel).collectLatest {
                // displayContent is set to true only here, so after a details success the
                // content stays hidden until the guide use case emits. The Triple holds the guide
                // flag, the guide URL and the overview model, which replaces the current one.
                _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
                    displayContent = true,
                    isLoading = false,
                    displayMedicationGuide = it.first,
                    medicationGuideUrl = it.second,
                    medicationOverviewDisplayModel = it.third
                )
            }
        }
    }

    /**
     * The order is: progress on, derive ids, track the archive event, send the request, update
     * state, then notify or alert, then progress off. The analytics event is therefore recorded
     * even when the request later fails.
     */
    fun onArchivePrescriptionClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)
            // Prefers the active prescription's id over the archived one. If both are null the
            // request is still made with an empty string.
            val patientMedicationId = _medicationDetailsViewState.value.let {
                it.medicationOverviewDisplayModel.activePrescription?.patientMedicationId
                    ?: it.medicationOverviewDisplayModel.archivedPrescription?.patientMedicationId
            }.orEmpty()
            val medicationId = _medicationDetailsViewState.value.let {
                it.medicationOverviewDisplayModel.activePrescription?.medicationId
                    ?: it.medicationOverviewDisplayModel.archivedPrescription?.medicationId
            }.orEmpty()
            // The active prescription exposes isExpired() as a function and the archived one as a
            // property. When both are absent this is null, and the comparison with true below
            // reports false.
            val isExpired = _medicationDetailsViewState.value.let {
                it.medicationOverviewDisplayModel.activePrescription?.isExpired()
                    ?: it.medicationOverviewDisplayModel.archivedPrescription?.isExpired
            }
            analyticsTracker.trackEvent(
                ArchivedMedicationAnalyticsEvent(
                    patientMedicationId = patientMedicationId,
                    medicationId = medicationId,
                    isExpired = isExpired == true,
                    source = ArchivedMedicationSource.MedDetails
                )
            )
            // Suspends this coroutine until the repository answers; the progress bar stays on
            // until then.
            val archiveResponse = prescriptionRepository.archivePrescription(
                patientMedicationId = patientMedicationId
            )
            // The archived flag and the menu options are set only on success, so after an error
            // toggleArchivedStatus still sees the medication as not archived.
            if (archiveResponse is DataResponse.Success) _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
                medicationOverviewDisplayModel = _medicationDetailsViewState.value
                    .medicationOverviewDisplayModel
                    .copy(
                        displayArchiveMenuOption = false,
                        displayUnarchiveMenuOption = true,
                        isMedicationArchived = true
                    )
            )
            // Only a success notifies other screens; an error is tracked and shown as an alert,
            // with the state left as it was.
            when (archiveResponse) {
                is DataResponse.Success -> eventBus.send(PrescriptionArchivedEvent)
                is DataResponse.Error -> {
                    // Only the failure branch builds a failure analytics event, from the error
                    // response.
                    analyticsTracker.trackEvent(
                        ArchiveMedicationFailedAnalyticsEvent.fromError(response = archiveResponse)
                    )
                    alertMessageChannel.send(
                        UIText.ResourceText(R.string.err_archive_prescription)
                    )
                }
            }
            // Also clears showError and errorDisplayModel, as showProgressBar always does.
            showProgressBar(false)
        }
    }

    // Also clears any error state shown on the screen.
    private fun showProgressBar(isVisible: Boolean) {
        // Touches only the loading and error fields, so content, guide and overview data stay as
        // they are while a request runs.
        _medicationDetailsViewState.value =
            _medicationDetailsViewState.value.copy(
                isLoading = isVisible,
                showError = false,
                errorDisplayModel = null
            )
    }

    /**
     * The guide event is tracked synchronously, before the navigation coroutine starts.
     */
    fun onViewFullDetailsClicked(source: ViewedMedicationGuideEventSource) {
        analyticsTracker.trackEvent(ViewedMedicationGuideEvent(source))
        viewModelScope.safeLaunch(errorReporter) {
            // Uses an empty URL if the guide has not been loaded yet. The dialog title is a fixed
            // string rather than a resource.
            navigation.send(
                MedicationDetailsFragmentDirections
                    .actionMedicationDetailsFragmentToWebViewDialogFragment(
                        url = _medicationDetailsViewState.value.medicationGuideUrl.orEmpty(),
                        title = "Medication Guide",
                    )
            )
        }
    }

    /**
     * Unlike archive, the id stays nullable here and the analytics event is tracked after the
     * request rather than before it.
     */
    fun onUnarchivePrescriptionClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)
            val patientMedicationId =
                _medicationDetailsViewState.value.let {
                    it.medicationOverviewDisplayModel.activePrescription?.patientMedicationId
                        ?: it.medicationOverviewDisplayModel.archivedPrescription?.patientMedicationId
                }
            val medicationId = _medicationDetailsViewState.value.let {
                it.medicationOverviewDisplayModel.activePrescription?.medicationId
                    ?: it.medicationOverviewDisplayModel.archivedPrescription?.medicationId
            }.orEmpty()
            val isExpired = _medicationDetailsViewState.value.let {
                it.medicationOverviewDisplayModel.activePrescription?.isExpired()
                    ?: it.medicationOverviewDisplayModel.archivedPrescription?.isExpired
            }

            // The request, the state update, the event or alert, and the progress reset run only
            // when an id was found; an empty string still counts as found.
            patientMedicationId?.let {
                val unArchiveResponse = prescriptionRepository.unarchivePrescription(
                    patientMedicationId = patientMedicationId
                )
                // The menu options and the cleared archived flag are set only when the request
                // succeeded.
                if (unArchiveResponse is DataResponse.Success) _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
                    medicationOverviewDisplayModel = _medicationDetailsViewState.value
                        .medicationOverviewDisplayModel
                        .copy(
                            displayArchiveMenuOption = true,
                            displayUnarchiveMenuOption = false,
                            isMedicationArchived = false
                        )
                )
                // An error here only sends an alert; no failure analytics event is tracked.
                when (unArchiveResponse) {
                    is DataResponse.Success -> eventBus.send(PrescriptionUnarchivedEvent)
                    is DataResponse.Error -> alertMessageChannel.send(
                        UIText.ResourceText(R.string.err_unarchive_prescription)
                    )
                }
                showProgressBar(false)
            }
            // Tracked whether or not the request ran or succeeded, with an empty id when none was
            // found.
            analyticsTracker.trackEvent(
                UnarchivedMedicationAnalyticsEvent(
                    patientMedicationId = patientMedicationId.orEmpty(),
                    medicationId = medicationId,
                    isExpired = isExpired == true,
                    source = UnarchiveMedicationSource.MedDetailsMenu
                )
            )
        }
    }

    /**
     * Toggles archived status on medication based on current status.
     * */
    fun toggleArchivedStatus() {
        // Relies on the state flag, which the archive and unarchive handlers set when their
        // request succeeds.
        if (_medicationDetailsViewState.value.medicationOverviewDisplayModel.isMedicationArchived) {
            onUnarchivePrescriptionClicked()
        } else {
            onArchivePrescriptionClicked()
        }
    }

    /**
     * Clears the number set by ctaClicked, so the state holds a number only between a call action
     * and this call.
     */
    fun phoneDialed() {
        _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
            phoneNumberToDial = null
        )
    }

    /**
     * Both call actions put their phone number into the state. ContactUsAction opens chat with an
     * empty StringText, and any other action type is ignored.
     */
    fun ctaClicked(cta: CallToAction) {
        if (cta is CallToAction.CallYourDoctorAction) {
            _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
                phoneNumberToDial = cta.phoneNumber
            )
        } else if (cta is CallToAction.CallYourPharmacyAction) {
            _medicationDetailsViewState.value = _medicationDetailsViewState.value.copy(
                phoneNumberToDial = cta.phoneNumber
            )
        } else if (cta is CallToAction.ContactUsAction) {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(
                    ChatWithUsCapsuleEvent(
                        ChatFragmentParams(UIText.StringText(""))
                    )
                )
            }
        }
    }
}
