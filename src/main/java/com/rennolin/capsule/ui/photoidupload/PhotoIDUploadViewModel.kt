/*
 * Drives the photo ID upload screen. On creation it subscribes to bus events, loads the account's
 * current verification status and records a view analytics event. A selected photo arriving on the
 * event bus from the checkout or account-ID source is uploaded. A successful upload is
 * re-broadcast as PhotoUploadedEvent, which this same class also collects to mark the status
 * UPLOADED. The loading flag and status share one StateFlow updated by copy, while alerts and
 * navigation targets go out through channels the screen must collect.
 */
package com.rennolin.capsule.ui.photoidupload

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.rennolin.capsule.core.events.PhotoUploadError
import com.rennolin.capsule.core.events.PhotoUploadedEvent
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.PhotoIDUploadSource
import com.module.analytic.analytics.SubmitPhotoIDAnalyticsEvent
import com.module.analytic.analytics.ViewedAddPhotoIDAnalyticsEvent
import com.module.api.data.AccountRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.CapsuleTooltip
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PhotoIDUploadViewModel(
    private val eventBus: EventBus,
    private val accountRepository: AccountRepository,
    private val userProvider: UserProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val source: PhotoIDUploadSource,
) : ViewModel() {

    private val _viewState = MutableStateFlow(PhotoIDUploadViewState())
    val viewState: StateFlow<PhotoIDUploadViewState> = _viewState

    /**
     * These are rendezvous channels, so each send suspends until the UI receives it, and every
     * message reaches exactly one collector.
     */
    val alertMessageChannel = Channel<UIText>()
    val navigationChannel = Channel<NavDirections>()
    val navigateUpChannel = Channel<Boolean>()

    /**
     * Because a ViewModel outlives configuration changes, the fetch and the view analytics event
     * run once per view model instance, not once per screen recreation.
     */
    init {
        subscribeToEventBus()
        fetchPhotoIdVerificationStatus()
        analyticsTracker.trackEvent(ViewedAddPhotoIDAnalyticsEvent(source = source))
    }

    private fun subscribeToEventBus() {
        eventBus.events.filterIsInstance<PhotoSelectedEvent>()
            .filter {
                // Only these two sources start an upload; selections tagged with any other source
                // are dropped here.
                it.source in listOf(PhotoSelectedEvent.Source.CHECKOUT,
                    PhotoSelectedEvent.Source.YOUR_ACCOUNT_ID)
            }
            .onEach { event ->
                uploadPhoto(event.imagePath)
            }
            .launchIn(viewModelScope)

        // The success path in uploadPhoto sends this event, so the status changes here rather than
        // inline, and any other publisher of the event flips it too.
        eventBus.events.filterIsInstance<PhotoUploadedEvent>()
            .onEach {
                _viewState.value = _viewState.value.copy(photoIDVerificationStatus = PhotoIDVerificationStatus.UPLOADED)
            }
            .launchIn(viewModelScope)
    }

    private fun fetchPhotoIdVerificationStatus() {
        viewModelScope.safeLaunch(errorReporter) {
            showLoading(true)
            // A null account id falls back to an empty string, and the request is still made.
            val response = accountRepository.fetchAccountDetail(userProvider.accountId ?: "")
            when (response) {
                is DataResponse.Success -> {
                    _viewState.value = _viewState.value.copy(photoIDVerificationStatus = response.data.idVerificationStatus)
                }
                is DataResponse.Error -> {
                    alertMessageChannel.send(
                        response.errorMessage.toUIText(R.string.err_load_id_status)
                    )
                }
            }
            // Placed after the when so the spinner clears after both the success and error
            // branches; an exception thrown above would skip it.
            showLoading(false)
        }
    }

    fun onUploadPhotoClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                PhotoIDUploadFragmentDirections.navigateToUploadSelection(
                    PhotoSelectedEvent.photoSelectedEventSourceFromPhotoIdUploadSource(source)
                )
            )
        }
    }

    fun onUploadPhotoTooltipClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(PhotoIDUploadFragmentDirections.navigateToUploadPhotoIdTooltip(CapsuleTooltip.VALID_FORM_OF_ID))
        }
    }

    /**
     * This is called from the bus collector's onEach, so a second selection is not processed until
     * this upload and its alert send finish.
     */
    private suspend fun uploadPhoto(imagePath: String) {
        showLoading(true)
        val response = accountRepository.uploadPhotoID(userProvider.accountId ?: "", imagePath)
        // Loading is cleared before the result is handled, so the spinner is already hidden while
        // the error alert waits for the UI to receive it.
        showLoading(false)
        when (response) {
            is DataResponse.Success -> {
                analyticsTracker.trackEvent(SubmitPhotoIDAnalyticsEvent(source = source))
                // No state change happens here; the status updates when this event reaches the
                // subscriber set up in subscribeToEventBus.
                eventBus.send(PhotoUploadedEvent)
            }
            is DataResponse.Error -> {
                alertMessageChannel.send(
                    response.errorMessage.toUIText(R.string.err_upload_id)
                )
                // The failure is also broadcast on the bus, alongside the on-screen alert.
                eventBus.send(PhotoUploadError)
            }
        }
    }

    private fun showLoading(show: Boolean) {
        // Copying the current state changes only showLoading and keeps the verification status
        // intact.
        _viewState.value = _viewState.value.copy(showLoading = show)
    }
}
