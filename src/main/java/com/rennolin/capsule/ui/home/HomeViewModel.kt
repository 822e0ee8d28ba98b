/*
 * Drives the prescriptions home screen. It loads account prescriptions through the use case and
 * folds each response into one HomeViewState flow, plus separate error and progress flows, while
 * one-off navigation and archive-tutorial signals go out through unbuffered channels. Construction
 * starts the feature-flag, cart, checkout, event-bus, upcoming-delivery and alert-banner work in
 * viewModelScope, but polling runs only after resumePollAccountPrescriptions and stops on
 * cancelPollAccountPrescriptions or onCleared. Refill CTAs stop polling, mark the prescription
 * with an in-progress status in the cache and post a confirmation. Its confirm handler runs the
 * request, its cancel handler rolls the mark back, and either way polling restarts.
 */
package com.rennolin.capsule.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.airbnb.epoxy.VisibilityState
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ArchiveTutorialDismissedEvent
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.CheckoutCompletedEventManager
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.core.events.OrderStatusChangedEvent
import com.rennolin.capsule.design.system.commonUI.AlertConfirmationMessage
import com.rennolin.capsule.design.system.commonUI.AlertMessage
import com.rennolin.capsule.ui.chat.ChatFragmentParams
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.error.isNetWorkError
import com.rennolin.capsule.ui.error.isUnhandledException
import com.rennolin.capsule.ui.prescriptions.AccountPrescriptionsDisplayModel
import com.rennolin.capsule.ui.showdoctor.analytics.ViewedShowYourDoctor
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.ArchiveMedicationFailedAnalyticsEvent
import com.module.analytic.analytics.ArchivedMedicationAnalyticsEvent
import com.module.analytic.analytics.ArchivedMedicationSource
import com.module.analytic.analytics.CancelProcessRefill
import com.module.analytic.analytics.CancelRequestRefill
import com.module.analytic.analytics.CreateManualRefillTask
import com.module.analytic.analytics.CreateReactiveRetrieval
import com.module.analytic.analytics.MedicationCardHasCTAAnalyticsEvent
import com.module.analytic.analytics.ProcessRefillCTASource
import com.module.analytic.analytics.SelectRequestRefillCTASource
import com.module.analytic.analytics.UndoArchiveAnalyticsEvent
import com.module.analytic.analytics.ViewedMedicationsEvent
import com.module.analytic.analytics.ViewedStatusTracker
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.analytic.analytics.reschedule.SelectedBannerCTAAnalyticsEvent
import com.module.analytic.analytics.reschedule.SelectedRescheduleAnalyticsEvent
import com.module.analytic.analytics.reschedule.ViewedBannerAction
import com.module.analytic.analytics.reschedule.ViewedBannerAnalyticsEvent
import com.module.analytic.analytics.reschedule.ViewedBannerFlow
import com.module.analytic.analytics.reschedule.ViewedBannerPage
import com.module.api.data.Cart
import com.module.api.data.Preferences
import com.module.api.data.PrescriptionRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.AlertBannerUseCase
import com.module.api.data.usecase.FetchUpcomingDeliveryUseCase
import com.module.api.data.usecase.HandleAccountPrescriptionsUseCase
import com.module.api.data.usecase.TogglePatientSectionUseCase
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.UIText.ResourceText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.BannerDisplayModel
import com.module.core.models.CallToAction
import com.module.core.models.Patient
import com.module.core.models.account.AccountPrescriptions
import com.module.core.models.common.DataResponse
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionStatus
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.PrescriptionStatusHistory
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Screen values all live in HomeViewState and are replaced by copy on each change, while a few
 * private flags below only gate one-time analytics.
 */
class HomeViewModel(
    private val prescriptionRepository: PrescriptionRepository,
    private val handleAccountUseCase: HandleAccountPrescriptionsUseCase,
    private val cart: Cart,
    internal val analyticsTracker: AnalyticsTracker,
    private val checkoutCompletedEventManager: CheckoutCompletedEventManager,
    internal val eventBus: EventBus,
    private val featureFlagProvider: FeatureFlagProvider,
    private val preferences: Preferences,
    internal val navigationBus: NavigationBus,
    private val togglePatientSectionUseCase: TogglePatientSectionUseCase,
    private val fetchUpcomingDeliveryUseCase: FetchUpcomingDeliveryUseCase,
    internal val errorReporter: ErrorReporter,
    private val alertBannerUseCase: AlertBannerUseCase,
) : ViewModel() {
    /**
     * Guards trackViewedMedicationsEvent so ViewedMedicationsEvent fires once per ViewModel
     * instance, on the first successful load, not on every poll.
     */
    private var hasTrackedViewedMedications = false
    /**
     * Created with the default rendezvous capacity, so a send suspends until the screen receives
     * it.
     */
    val dialChannel = Channel<String>()
    /**
     * Carries the patientMedicationId of a just-archived medication. It is sent right after
     * archiving when the tutorial was already shown before, or when the tutorial screen reports
     * ArchiveTutorialDismissedEvent; like the other channels it has no buffer, so each send waits
     * for a collector.
     */
    val archiveTutorialChannel = Channel<String>()
    /**
     * Cleared by the first trackCtas call after a successful load, so the CTA analytics event is
     * sent at most once.
     */
    private var isFirstTimeLoad = true
    /**
     * Baseline error model with showError false, so the initial error state renders nothing. Each
     * error branch in processAccountPrescriptions copies it, so the contact-us and retry handlers
     * carry into those copies unless a copy replaces them, as the network case does for the
     * right-hand CTA.
     */
    private val defaultErrorDisplayModel = ErrorDisplayModel(
        null,
        ResourceText(R.string.err_home_screen),
        ResourceText(R.string.contact_us),
        {
            // Opens chat through the event bus, tagged with the RescheduleDelivery source.
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(
                    ChatWithUsCapsuleEvent(
                        ChatFragmentParams(
                            UIText.StringText(""),
                            OpenedChatAnalyticsEvent.Source.RescheduleDelivery,
                        )
                    )
                )
            }
        },
        ResourceText(R.string.retry),
        {
            // Retry shows the spinner before refetching; processAccountPrescriptions hides it
            // again on both success and error.
            viewModelScope.safeLaunch(errorReporter) {
                showProgressBar(true)
                fetchHomeScreen()
            }
        },
        showError = false,
        shouldTrackToAnalytics = false
    )
    /**
     * Kept apart from _viewState so the error overlay can change without rebuilding content state.
     */
    private val _errorState = MutableStateFlow(defaultErrorDisplayModel)
    val errorState: StateFlow<ErrorDisplayModel> get() = _errorState

    private val _viewState = MutableStateFlow(HomeViewState())
    /**
     * Starts true so the spinner shows from creation; only processAccountPrescriptions hides it,
     * and that runs once polling, a retry, a checkout or a bus event fetches.
     */
    private val _progressViewState = MutableStateFlow(true)
    val progressViewState: StateFlow<Boolean> get() = _progressViewState

    val viewState: StateFlow<HomeViewState> get() = _viewState
    val navigationChannel = Channel<NavDirections>()
    /**
     * Each projects one field of the view state; map on a StateFlow gives a plain Flow that emits
     * on every state change even when this field is unchanged, unless the collector adds
     * distinctUntilChanged.
     */
    val alertMessage = _viewState.map { it.alertMessage }
    val alertConfirmationMessage = _viewState.map { it.alertConfirmationMessage }

    /**
     * Each call launches its own coroutine or collector in viewModelScope, so all return at once
     * and their results can land in any order, each writing its own fields of the view state.
     */
    init {
        fetchFeatureFlags()
        listenToCartChanges()
        listenToCheckoutCompletion()
        checkForUpcomingDelivery()
        subscribeToEventBus()
        fetchAlertBanner()
    }

    /**
     * Loads the banner, maps its CTA to an analytics flow and action, and tracks a viewed event
     * only when a banner exists. Example: a ScheduleDelivery CTA yields SCHEDULE_DELIVERY with
     * SELF_SERVICE_RESCHEDULE, an invalid-address reschedule yields RESCHEDULE_DELIVERY with
     * FAILED_DELIVERY, and an OpenChat or any other CTA falls to CHAT_RESCHEDULE with the default
     * RESCHEDULE_DELIVERY action.
     */
    private fun fetchAlertBanner() {
        viewModelScope.safeLaunch(errorReporter) {
            // A null result becomes EMPTY, and comparing against EMPTY is what both skips tracking
            // and hides the banner below.
            val bannerDisplayModel = alertBannerUseCase.getAlertBanner() ?: BannerDisplayModel.EMPTY
            var bannerAction = ViewedBannerAction.RESCHEDULE_DELIVERY
            val bannerFlow = when (bannerDisplayModel.cta) {
                is CallToAction.RescheduleOrder -> ViewedBannerFlow.SELF_SERVICE_RESCHEDULE
                is CallToAction.RescheduleOrderInvalidAddress -> ViewedBannerFlow.FAILED_DELIVERY
                is CallToAction.ScheduleDelivery -> {
                    bannerAction = ViewedBannerAction.SCHEDULE_DELIVERY
                    ViewedBannerFlow.SELF_SERVICE_RESCHEDULE
                }
                else -> ViewedBannerFlow.CHAT_RESCHEDULE
            }
            if (bannerDisplayModel != BannerDisplayModel.EMPTY) {
                analyticsTracker.trackEvent(
                    ViewedBannerAnalyticsEvent(
                        bannerAction,
                        bannerPage = ViewedBannerPage.YOUR_PRESCRIPTIONS,
                        bannerFlow = bannerFlow,
                    )
                )
            }
            // update re-applies the copy if another write lands in between, so fields set by other
            // coroutines survive.
            _viewState.update { state ->
                state.copy(
                    showAlertBanner = bannerDisplayModel != BannerDisplayModel.EMPTY,
                    bannerDisplayModel = bannerDisplayModel,
                )
            }
        }
    }

    /**
     * The banner is hidden only after the use case call returns, so the flag flips after the
     * dismissal is recorded.
     */
    fun dismissAlertBanner() {
        viewModelScope.safeLaunch(errorReporter) {
            alertBannerUseCase.dismissedAlertBanner()
            _viewState.update { it.copy(showAlertBanner = false) }
        }
    }

    /**
     * Reads the PrescriptionStatusHistory flag once at startup into enableRefillStatus; nothing
     * here reads it again later.
     */
    private fun fetchFeatureFlags() {
        viewModelScope.safeLaunch(errorReporter) {
            val prescriptionStatusHistoryFlag = featureFlagProvider.isFeatureEnabled(PrescriptionStatusHistory)
            _viewState.value = _viewState.value.copy(
                enableRefillStatus = prescriptionStatusHistoryFlag
            )
        }
    }

    /**
     * Three collectors share the bus. An OrderStatusChangedEvent is seen by two of them, which
     * refetch prescriptions and reload the alert banner without waiting on each other. An
     * ArchiveTutorialDismissedEvent forwards its medication id to archiveTutorialChannel.
     */
    private fun subscribeToEventBus() {
        eventBus.events
            .filter { it is OrderStatusChangedEvent }
            .onEach { fetchHomeScreen() }.launchIn(viewModelScope)

        eventBus.events
            .filter { it is ArchiveTutorialDismissedEvent }
            .onEach { archiveTutorialChannel.send((it as ArchiveTutorialDismissedEvent).medicationId) }.launchIn(viewModelScope)

        eventBus.events
            .filterIsInstance<OrderStatusChangedEvent>()
            .onEach {
                fetchAlertBanner()
            }.launchIn(viewModelScope)
    }

    /**
     * Starts a collector on the use case's polling flow, and each emission goes through the same
     * processAccountPrescriptions path as a single fetch. The collector is a separate job in
     * viewModelScope that is not stored, so it ends when the flow completes or the scope is
     * cancelled.
     */
    private fun pollHomeScreen() {
        viewModelScope.safeLaunch(errorReporter) {
            handleAccountUseCase.pollAccountPrescriptions()
                .onEach { processAccountPrescriptions(it) }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Suspends for one fetch; callers that want the spinner show it first, and
     * processAccountPrescriptions hides it.
     */
    internal suspend fun fetchHomeScreen() {
        val accountPrescriptions = handleAccountUseCase.fetchAccountPrescriptions()
        processAccountPrescriptions(accountPrescriptions)
    }

    /**
     * Passes a mutable copy so the use case can change it without touching the map held in the
     * current state.
     */
    fun togglePatientSection(patient: Patient) {
        val currentVisibility = _viewState.value.patientSectionVisibility.toMutableMap()
        val updatedVisibility =
            togglePatientSectionUseCase(currentVisibility, patient)
        _viewState.value = _viewState.value.copy(patientSectionVisibility = updatedVisibility)
    }

    /**
     * Success clears the error, stores the data, passes the cache through clearStaleCache and
     * rebuilds section visibility. Error picks one of three error models from the cause, then
     * hides both content and the spinner.
     */
    internal fun processAccountPrescriptions(accountPrescriptions: DataResponse<AccountPrescriptions>) {
        when (accountPrescriptions) {
            is DataResponse.Success -> {
                showProgressBar(false)
                // Runs before the state update, and only its first call tracks anything.
                trackViewedMedicationsEvent(accountPrescriptions.data)
                _errorState.value = _errorState.value.copy(showError = false, shouldTrackToAnalytics = false)
                _viewState.update {
                    it.copy(
                        showContent = true,
                        bffAccountPrescriptions = accountPrescriptions.data,
                        accountPrescriptionsCache = it.accountPrescriptionsCache.clearStaleCache(),
                        patientSectionVisibility = HomeViewState.initializeVisibility(
                            _viewState.value.patientSectionVisibility,
                            accountPrescriptions.data
                        ),
                    )
                }
                // Reads display models from the state just written; trackCtas acts only on the
                // first load.
                trackCtas(viewState.value.accountPrescriptionsDisplayModels)
            }
            is DataResponse.Error -> {
                // Three cases. A network failure shows the offline model with no right-hand CTA.
                // An unhandled exception keeps the overlay hidden but flags it for analytics. Any
                // other error shows the server message, converted by toUIText with err_home_screen
                // as its default.
                _errorState.value = if (accountPrescriptions.cause?.isNetWorkError() == true) {
                    defaultErrorDisplayModel.copy(
                        title = ResourceText(R.string.err_your_offline),
                        body = ResourceText(R.string.err_network_unavailable),
                        rightCtaLabel = null,
                        rightCtaLabelClickListener = null,
                        icon = R.drawable.ic_no_connectivity,
                        showError = true,
                        apiPath = accountPrescriptions.path,
                        errorCode = accountPrescriptions.errorCode,
                        shouldTrackToAnalytics = true,
                    )
                } else if (accountPrescriptions.cause?.isUnhandledException() == true) {
                    defaultErrorDisplayModel.copy(showError = false, shouldTrackToAnalytics = true)
                } else {
                    defaultErrorDisplayModel.copy(
                        body = accountPrescriptions.errorMessage.toUIText(R.string.err_home_screen),
                        showError = true,
                        shouldTrackToAnalytics = true,
                    )
                }
                // Content is hidden in all three error cases, including the unhandled one where no
                // error overlay shows either.
                _viewState.value = _viewState.value.copy(showContent = false)
                showProgressBar(false)
            }
        }
    }

    /**
     * Collects a pair of patientMedicationId and CTA type name for each active prescription that
     * has a CTA. Example: cards A and B with a REFILL CTA and card C without one give ids [A, B],
     * ctaText [REFILL] after de-duplication, and pairs [A_REFILL, B_REFILL].
     */
    private fun trackCtas(accountPrescriptionsDisplayModels: AccountPrescriptionsDisplayModel?) {
        if (isFirstTimeLoad) {
            // Cleared before the empty check, so a first load with no CTAs means the event is
            // never sent by this ViewModel.
            isFirstTimeLoad = false
            val trackedCtas = accountPrescriptionsDisplayModels?.activePatientPrescriptions
                ?.map { patientPrescriptionsDisplayModel ->
                    patientPrescriptionsDisplayModel.activePrescriptions.map { prescriptionDisplayModel ->
                        val medicationId = prescriptionDisplayModel.prescription.patientMedicationId ?: ""
                        val ctaType = prescriptionDisplayModel.prescription.cta?.type?.typeName ?: ""
                        if (prescriptionDisplayModel.prescription.cta == null) {
                            null
                        } else {
                            medicationId to ctaType
                        }
                    }
                }.orEmpty().flatten()
                .filterNotNull()
            if (trackedCtas.isEmpty()) return
            val medicationIds = trackedCtas.map { it.first }
            // toSet then toList removes repeated type names and keeps first-seen order, since
            // Kotlin's toSet builds a LinkedHashSet.
            val ctaText = trackedCtas.map { it.second }.toSet().toList()
            val medicationIdctaText = trackedCtas.map { "${it.first}_${it.second}" }
            analyticsTracker.trackEvent(
                MedicationCardHasCTAAnalyticsEvent(
                    medicationIds, ctaText, medicationIdctaText
                )
            )
        }
    }

    /**
     * Mirrors every cart emission into the view state for as long as viewModelScope lives.
     */
    private fun listenToCartChanges() {
        cart.cartItems.onEach {
            _viewState.value = _viewState.value.copy(cartItems = it)
        }.launchIn(viewModelScope)
    }

    /**
     * Each checkout-completed signal empties the cart, then refetches. receiveAsFlow consumes
     * elements, so any other collector of the same channel would not see the signals handled here.
     * flowOn(Dispatchers.IO) moves the upstream onEach work onto IO.
     */
    private fun listenToCheckoutCompletion() {
        checkoutCompletedEventManager.checkoutCompletedEvents
            .receiveAsFlow()
            .onEach {
                cart.emptyCart()
                fetchHomeScreen()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * One flag shared by retry, archive and unarchive and cleared by every handled fetch result;
     * when operations overlap, the last write decides.
     */
    internal fun showProgressBar(show: Boolean) {
        _progressViewState.value = show
    }

    /**
     * Example: one primary patient with three prescriptions, two ready to check out and one
     * without a patientMedicationId, plus one pending prescription, gives hasOtherPatient false,
     * pending 1, cart 2, one patient group and two medication ids.
     */
    private fun trackViewedMedicationsEvent(accountPrescriptions: AccountPrescriptions) {
        if (hasTrackedViewedMedications) return
        val hasOtherPatient = accountPrescriptions.activePrescriptions.any {
            it.patient.isPrimary.not()
        }
        val pendingPrescriptionsCount = accountPrescriptions.pendingPrescriptions.size
        val cartCount = accountPrescriptions.activePrescriptions.flatMap {
            it.prescriptions
        }.count { it.isReadyToCheckOut }
        val medicationIds = accountPrescriptions.activePrescriptions.flatMap {
            it.prescriptions
        }.mapNotNull {
            it.patientMedicationId
        }
        analyticsTracker.trackEvent(
            ViewedMedicationsEvent(
                hasOtherPatient,
                pendingPrescriptionsCount,
                cartCount,
                accountPrescriptions.activePrescriptions.size,
                medicationIds,
            ),
        )
        // Set only after trackEvent returns, so if tracking throws, the next load tries again.
        hasTrackedViewedMedications = true
    }

    /**
     * Called by the screen and after each refill confirmation resolves; every call starts a new
     * polling collector.
     */
    fun resumePollAccountPrescriptions() = pollHomeScreen()

    fun resumeRefreshAlertBanner() = fetchAlertBanner()

    /**
     * Also called by makeCTARequestWithDelay before a refill confirmation is posted.
     */
    fun cancelPollAccountPrescriptions() = handleAccountUseCase.close()

    /**
     * Closes the use case when the ViewModel is destroyed, before the base class clears.
     */
    override fun onCleared() {
        handleAccountUseCase.close()
        super.onCleared()
    }

    /**
     * Runs the use case once at startup; no result is kept here.
     */
    private fun checkForUpcomingDelivery() {
        viewModelScope.safeLaunch(errorReporter) {
            fetchUpcomingDeliveryUseCase()
        }
    }

    fun onViewMedicationDetailsClicked(prescription: ActivePrescription, patient: Patient) {
        viewModelScope.safeLaunch(errorReporter) {
            val navDirections =
                NavigateToMedicationDetails.fromHomeFragment(patient, prescription)
            // Suspends until the screen takes the directions, since the channel has no buffer.
            navigationChannel.send(navDirections)
        }
    }

    /**
     * Shows the spinner and archives by patientMedicationId. On success it collapses the card
     * through the passed flow, tracks swipe or button as the source, refetches, then either opens
     * the tutorial once or signals archiveTutorialChannel. On error it tracks the failure and
     * posts an alert.
     */
    fun onArchivePrescriptionClicked(
        prescription: ActivePrescription,
        collapsed: MutableStateFlow<Boolean>?,
        isSwipe: Boolean,
    ) {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)

            val response = prescriptionRepository.archivePrescription(
                prescription.patientMedicationId.orEmpty()
            )

            if (response is DataResponse.Success) {
                collapsed?.value = true

                analyticsTracker.trackEvent(
                    ArchivedMedicationAnalyticsEvent(
                        patientMedicationId = prescription.patientMedicationId.orEmpty(),
                        medicationId = prescription.medicationId.orEmpty(),
                        isExpired = prescription.isExpired(),
                        source = if (isSwipe) {
                            ArchivedMedicationSource.MedCardSwipe
                        } else {
                            ArchivedMedicationSource.MedCardButton
                        },
                    )
                )

                // The refetch finishes before the tutorial check, so the list is current when the
                // tutorial or the archive signal is delivered.
                fetchHomeScreen()

                // showArchiveTutorial returns false once the tutorial was shown before, and then
                // the id goes straight to the channel. On the first archive the tutorial opens
                // instead, and its ArchiveTutorialDismissedEvent later sends the same id through
                // subscribeToEventBus.
                if (!showArchiveTutorial(prescription.patientMedicationId.orEmpty())) {
                    archiveTutorialChannel.send(prescription.patientMedicationId.orEmpty())
                }
            } else if (response is DataResponse.Error) {
                analyticsTracker.trackEvent(
                    ArchiveMedicationFailedAnalyticsEvent.fromError(response)
                )

                // A fresh UUID makes each failure a distinct message, so a repeated error is still
                // shown.
                _viewState.value = _viewState.value.copy(
                    alertMessage = AlertMessage(
                        id = UUID.randomUUID().toString(),
                        message = ResourceText(R.string.err_archive_prescription),
                    )
                )
            }

            // Runs after both branches; on success fetchHomeScreen already hid it.
            showProgressBar(false)
        }
    }

    // Returns true when the tutorial is shown now for the first time.
    private fun showArchiveTutorial(
        archivedMedicationId: String
    ): Boolean {
        // The preference is written before navigation is queued, and the send runs in its own
        // coroutine, so the tutorial counts as shown as soon as this returns.
        val didShowArchiveTutorial = preferences.getBoolean("didShowArchiveTutorial", false)
        if (!didShowArchiveTutorial) {
            preferences.putBoolean("didShowArchiveTutorial", true)
            viewModelScope.safeLaunch(errorReporter) {
                navigationChannel.send(
                    HomeFragmentDirections.actionHomeFragmentToArchiveTutorialFragment(
                        archivedMedicationId
                    )
                )
            }
        }
        return !didShowArchiveTutorial
    }

    /**
     * On success the spinner is left for the refetch to hide; on error a server message takes
     * precedence over the generic unarchive text.
     */
    fun unarchivePrescriptionClicked(patientMedicationId: String) {
        viewModelScope.safeLaunch(errorReporter) {
            showProgressBar(true)

            when (val response = prescriptionRepository.unarchivePrescription(patientMedicationId)) {
                is DataResponse.Success -> {
                    analyticsTracker.trackEvent(UndoArchiveAnalyticsEvent)
                    fetchHomeScreen()
                }
                is DataResponse.Error -> {
                    _viewState.value = _viewState.value.copy(
                        alertMessage = AlertMessage(
                            id = UUID.randomUUID().toString(),
                            message = response.errorMessage?.let { UIText.StringText(it) }
                                ?: ResourceText(R.string.err_unarchive_prescription),
                        ),
                    )
                    showProgressBar(false)
                }
            }
        }

    }

    fun showYourDoctorClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            // The channel has no buffer, so the viewed event is tracked only once the screen takes
            // the directions.
            navigationChannel.send(HomeFragmentDirections.actionHomeFragmentToShowYourDoctorDialogFragment())
            analyticsTracker.trackEvent(ViewedShowYourDoctor)
        }
    }

    fun transferPrescriptionClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            val directions = HomeFragmentDirections.actionHomeFragmentToTransferMedicationDialogFragment()
            navigationChannel.send(directions)
        }
    }

    /**
     * Only RequestRefill and ProcessRefill reach a handler; any other CTA does nothing here.
     */
    fun medicationCTAClicked(activePrescription: ActivePrescription, patientId: String, action: CallToAction) {
        viewModelScope.safeLaunch(errorReporter) {
            when (action) {
                is CallToAction.RequestRefill -> {
                    handleRequestRefill(patientId, activePrescription, action)
                }
                is CallToAction.ProcessRefill -> {
                    handleProcessRefill(activePrescription)
                }
                else -> Unit
            }
        }
    }

    /**
     * The request is keyed by patientId and prescription id and marks the status
     * REFILL_REQUEST_RECEIVED; success tracks the retrieval and task ids from the response.
     */
    internal fun handleRequestRefill(patientId: String, activePrescription: ActivePrescription, callToAction: CallToAction) {
        makeCTARequestWithDelay(
            activePrescription = activePrescription,
            inProgressStatus = PrescriptionStatus.REFILL_REQUEST_RECEIVED,
            toastMessage = ResourceText(R.string.refill_requested),
            request = { prescriptionRepository.requestRefill(patientId, activePrescription.id, callToAction) },
            doOnCancel = {
                analyticsTracker.trackEvent(
                    CancelRequestRefill(SelectRequestRefillCTASource.RxTab, activePrescription.patientMedicationId.orEmpty())
                )
            },
            doOnSuccess = {
                analyticsTracker.trackEvent(CreateReactiveRetrieval(it.retrievalId, it.taskId))
            },
        )
    }

    /**
     * The request is keyed by prescriptionFulfillmentId and marks PROCESS_REFILL_RECEIVED; only
     * the tracked events differ from handleRequestRefill.
     */
    internal fun handleProcessRefill(activePrescription: ActivePrescription) {
        makeCTARequestWithDelay(
            activePrescription = activePrescription,
            inProgressStatus = PrescriptionStatus.PROCESS_REFILL_RECEIVED,
            toastMessage = ResourceText(R.string.refill_requested),
            request = { prescriptionRepository.processRefill(activePrescription.prescriptionFulfillmentId.orEmpty()) },
            doOnCancel = {
                analyticsTracker.trackEvent(CancelProcessRefill(ProcessRefillCTASource.RxTab, activePrescription.patientMedicationId.orEmpty()))
            },
            doOnSuccess = {
                analyticsTracker.trackEvent(CreateManualRefillTask(it.retrievalId, it.taskId))
            },
        )
    }

    /**
     * Defers the request to a confirmation. Polling stops, the prescription is marked
     * inProgressStatus in the cache, and a confirmation keyed by prescription id goes into the
     * state. Confirm runs the request: success keeps the mark and restarts polling, while error
     * shows a message, drops the mark and restarts polling. Cancel drops the mark and restarts
     * polling.
     */
    private fun <T> makeCTARequestWithDelay(
        activePrescription: ActivePrescription,
        inProgressStatus: PrescriptionStatus?,
        toastMessage: UIText,
        request: suspend () -> DataResponse<T>,
        doOnCancel: (() -> Unit)? = null,
        doOnConfirm: (() -> Unit)? = null,
        doOnSuccess: ((T) -> Unit)? = null,
        doOnError: ((DataResponse.Error) -> Unit)? = null,
        shouldInterruptAccountPrescriptionsFlow: Boolean = true,
    ) {
        if (shouldInterruptAccountPrescriptionsFlow) cancelPollAccountPrescriptions()
        // A null status skips the mark, and every later removal is guarded the same way, so
        // nothing is removed that was not set.
        inProgressStatus?.let { updatePrescriptionStatusCache(activePrescription.id, it) }
        var oldState = _viewState.value
        var newState = oldState.copy(
            alertConfirmationMessage = AlertConfirmationMessage(
                id = activePrescription.id,
                text = toastMessage,
                onConfirm = {
                    doOnConfirm?.invoke()
                    viewModelScope.safeLaunch(errorReporter) {
                        val response = request.invoke()
                        if (response is DataResponse.Success) {
                            doOnSuccess?.invoke(response.data)
                            if (shouldInterruptAccountPrescriptionsFlow) resumePollAccountPrescriptions()
                        } else if (response is DataResponse.Error) {
                            // doOnError replaces the default message when given. Neither refill
                            // caller passes one, so both show the server message or, by error
                            // code, the pending or generic refill text.
                            doOnError?.invoke(response) ?: showErrorAlertMessage(
                                response, defaultErrorMessage = when (response.errorCode) {
                                    "409" -> ResourceText(R.string.err_refill_request_pending)
                                    else -> ResourceText(R.string.err_request_refill)
                                }
                            )
                            // Only the error and cancel paths remove the mark; after success it is
                            // left in place.
                            inProgressStatus?.let { removePrescriptionStatusCache(activePrescription.id) }
                            if (shouldInterruptAccountPrescriptionsFlow) resumePollAccountPrescriptions()
                        }
                    }
                },
                cancelLabel = ResourceText(R.string.cancel),
                onCancel = {
                    doOnCancel?.invoke()
                    inProgressStatus?.let { removePrescriptionStatusCache(activePrescription.id) }
                    if (shouldInterruptAccountPrescriptionsFlow) {
                        resumePollAccountPrescriptions()
                    }
                },
            )
        )
        // compareAndSet retry. If another write changed the state after oldState was read, the
        // confirmation is rebuilt on the fresh state so that write is kept; the body builds the
        // same handlers as above.
        while (!_viewState.compareAndSet(oldState, newState)) {
            oldState = _viewState.value
            newState = oldState.copy(
                alertConfirmationMessage = AlertConfirmationMessage(
                    id = activePrescription.id,
                    text = toastMessage,
                    onConfirm = {
                        doOnConfirm?.invoke()
                        viewModelScope.safeLaunch(errorReporter) {
                            val response = request.invoke()
                            if (response is DataResponse.Success) {
                                doOnSuccess?.invoke(response.data)
                                if (shouldInterruptAccountPrescriptionsFlow) resumePollAccountPrescriptions()
                            } else if (response is DataResponse.Error) {
                                doOnError?.invoke(response) ?: showErrorAlertMessage(
                                    response, defaultErrorMessage = when (response.errorCode) {
                                        "409" -> ResourceText(R.string.err_refill_request_pending)
                                        else -> ResourceText(R.string.err_request_refill)
                                    }
                                )
                                inProgressStatus?.let { removePrescriptionStatusCache(activePrescription.id) }
                                if (shouldInterruptAccountPrescriptionsFlow) resumePollAccountPrescriptions()
                            }
                        }
                    },
                    cancelLabel = ResourceText(R.string.cancel),
                    onCancel = {
                        doOnCancel?.invoke()
                        inProgressStatus?.let { removePrescriptionStatusCache(activePrescription.id) }
                        if (shouldInterruptAccountPrescriptionsFlow) {
                            resumePollAccountPrescriptions()
                        }
                    },
                )
            )
        }
    }

    /**
     * Same compareAndSet retry as makeCTARequestWithDelay; isStaleCache is passed through to
     * setPrescriptionStatus and defaults to false.
     */
    internal fun updatePrescriptionStatusCache(
        prescriptionId: String,
        status: PrescriptionStatus,
        isStaleCache: Boolean = false,
    ) {
        var oldState = _viewState.value
        var newState = oldState.copy(
            accountPrescriptionsCache = oldState.accountPrescriptionsCache
                .setPrescriptionStatus(prescriptionId, status, isStaleCache)
        )
        while (!_viewState.compareAndSet(oldState, newState)) {
            oldState = _viewState.value
            newState = oldState.copy(
                accountPrescriptionsCache = oldState.accountPrescriptionsCache
                    .setPrescriptionStatus(prescriptionId, status, isStaleCache)
            )
        }
    }

    /**
     * Counterpart used by the cancel and error paths, retried on the fresh state the same way.
     */
    internal fun removePrescriptionStatusCache(
        prescriptionId: String
    ) {
        var oldState = _viewState.value
        var newState = oldState.copy(
            accountPrescriptionsCache = oldState.accountPrescriptionsCache.removePrescriptionStatus(prescriptionId)
        )
        while (!_viewState.compareAndSet(oldState, newState)) {
            oldState = _viewState.value
            newState = oldState.copy(
                accountPrescriptionsCache = oldState.accountPrescriptionsCache.removePrescriptionStatus(prescriptionId)
            )
        }
    }

    /**
     * Takes the server's errorMessage when present, else the caller's default; the fresh UUID lets
     * repeated alerts count as new.
     */
    internal fun showErrorAlertMessage(
        errorResponse : DataResponse.Error,
        defaultErrorMessage : UIText
    ) {
        val alertMessage = AlertMessage(
            id = UUID.randomUUID().toString(),
            message = errorResponse.errorMessage?.let { UIText.StringText(it) } ?: defaultErrorMessage
        )

        _viewState.update {
            it.copy(
                alertMessage = alertMessage,
            )
        }

    }

    /**
     * Set by the screen.
     */
    fun allowArchiving(allow: Boolean) {
        _viewState.value = _viewState.value.copy(canArchive = allow)
    }

    /**
     * The screen calls this and alertConfirmationMessageShown after showing a message, so the same
     * message is not shown again when the state re-emits.
     */
    fun alertMessageShown() {
        _viewState.value = _viewState.value.copy(alertMessage = null)
    }

    fun alertConfirmationMessageShown() {
        _viewState.value = _viewState.value.copy(alertConfirmationMessage = null)
    }

    fun onPrescriptionVisibilityChanged(activePrescription: ActivePrescription, visibilityState: Int) {
        // Tracks only when the list reports VISIBLE and the prescription has a lifecycle, and it
        // fires on every such callback without de-duplication here.
        if (visibilityState == VisibilityState.VISIBLE && activePrescription.prescriptionLifeCycle != null) {
            val analyticsEvent = ViewedStatusTracker(
                patientMedicationId = activePrescription.patientMedicationId.orEmpty(),
                state = activePrescription.refillStatusText.toString()
            )
            analyticsTracker.trackEvent(analyticsEvent)
        }
    }

    fun onAlertBannerCTAClicked(callToAction: CallToAction) {
        viewModelScope.safeLaunch(errorReporter) {
            // Each branch tracks the same action and flow pairing that fetchAlertBanner used for
            // the viewed event. Other CTAs (track or view an order, view OTC) go to alertBannerCtaClick.
            when (callToAction) {
                is CallToAction.OpenChat -> {
                    reportEvent(ViewedBannerAction.RESCHEDULE_DELIVERY, ViewedBannerFlow.CHAT_RESCHEDULE)
                    openChat(callToAction)
                }
                is CallToAction.RescheduleOrder -> {
                    reportEvent(ViewedBannerAction.RESCHEDULE_DELIVERY, ViewedBannerFlow.SELF_SERVICE_RESCHEDULE)
                    navigateToOrderDetails(callToAction.orderId)
                }
                is CallToAction.RescheduleOrderInvalidAddress -> {
                    reportEvent(ViewedBannerAction.RESCHEDULE_DELIVERY, ViewedBannerFlow.FAILED_DELIVERY)
                    navigateToOrderDetails(callToAction.orderId)
                }
                is CallToAction.ScheduleDelivery -> {
                    reportEvent(ViewedBannerAction.SCHEDULE_DELIVERY, ViewedBannerFlow.SELF_SERVICE_RESCHEDULE)
                    navigateToOrderDetails(callToAction.orderId)
                }
                else -> alertBannerCtaClick(callToAction)
            }
        }
    }

    /**
     * orderId may be null and is passed to the directions as is.
     */
    internal fun navigateToOrderDetails(orderId: String?) {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(HomeFragmentDirections.actionHomeFragmentToOrderDetailsFragment(orderId))
        }
    }

    /**
     * The page defaults to YOUR_PRESCRIPTIONS, matching the viewed event sent by fetchAlertBanner.
     */
    internal fun reportEvent(
        bannerAction: ViewedBannerAction,
        bannerFlow: ViewedBannerFlow,
        bannerPage: ViewedBannerPage = ViewedBannerPage.YOUR_PRESCRIPTIONS,
    ) {
        val event = SelectedBannerCTAAnalyticsEvent(
            bannerAction,
            bannerPage = bannerPage,
            bannerFlow = bannerFlow,
        )
        analyticsTracker.trackEvent(event)
    }

    /**
     * Tracks the reschedule selection first, then asks the bus to open chat prefilled with the
     * CTA's text.
     */
    internal suspend fun openChat(cta: CallToAction.OpenChat) {
        val prePopulatedText = cta.prePopulatedText
        analyticsTracker.trackEvent(SelectedRescheduleAnalyticsEvent(ViewedBannerPage.YOUR_PRESCRIPTIONS))
        val chatParams = ChatFragmentParams(
            UIText.StringText(prePopulatedText.orEmpty()),
            OpenedChatAnalyticsEvent.Source.RescheduleDelivery,
        )
        eventBus.send(ChatWithUsCapsuleEvent(chatParams))
    }

}
