/*
 * Drives the address verification screen, where the user picks either the entered or the suggested
 * address and then saves the pick. All screen state sits in one MutableStateFlow, exposed
 * read-only as viewState, and each update copies the current value so the other fields are kept.
 * Saving force-creates the address for the current account in viewModelScope. It reports the
 * outcome through addressSavedChannel on success or alertMessageChannel on failure, and the UI
 * must collect both. Save does nothing until one of the two click handlers has set
 * selectedAddress.
 */
package com.rennolin.capsule.ui.addressverification

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionSource
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AddedDeliveryAddressEvent
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CreateEditLocation
import com.module.analytic.analytics.ViewedAddressValidationEvent
import com.module.api.data.AddressRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.core.models.AddressVerificationRequest
import com.module.core.models.CreateDeliveryAddressResponse
import com.module.core.models.DeliveryAddress
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddressVerificationViewModel(
    private val addressRepository: AddressRepository,
    private val userProvider: UserProvider,
    private val resources: Resources,
    private val analyticsTracker: AnalyticsTracker,
    private val navigationArgs: AddressNavigationArgs,
    private val errorReporter: ErrorReporter,
    addressVerificationRequest: AddressVerificationRequest
) : ViewModel() {

    /**
     * The initial state takes both candidate addresses from the request. With selectedAddress
     * null, saveAddressClicked is ignored until the user picks one, and the progress bar starts
     * hidden.
     */
    private val _viewState = MutableStateFlow(
        AddressVerificationViewState(
            enteredAddress = addressVerificationRequest.enteredAddress,
            suggestedAddress = addressVerificationRequest.suggestedAddress,
            selectedAddress = null,
            showProgressBar = false
        )
    )
    val viewState: StateFlow<AddressVerificationViewState> = _viewState

    /**
     * A Channel built with no capacity argument is a rendezvous channel, so send suspends the save
     * coroutine until the UI receives the value.
     */
    val addressSavedChannel = Channel<DeliveryAddress>()
    val alertMessageChannel = Channel<String>()

    init {
        // This runs once per ViewModel instance, not on every redraw of the view.
        analyticsTracker.trackEvent(ViewedAddressValidationEvent)
    }

    fun enteredAddressClicked() {
        // Replaces any earlier choice, so the last click wins.
        _viewState.value = _viewState.value.copy(selectedAddress = _viewState.value.enteredAddress)
    }

    fun suggestedAddressClicked() {
        _viewState.value = _viewState.value.copy(selectedAddress = _viewState.value.suggestedAddress)
    }

    /**
     * Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    private fun forceCreateAddress(deliveryAddress: DeliveryAddress) =
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            showProgressBar(true)

            // A null account id is replaced by an empty string instead of stopping the request.
            val response = addressRepository.forceCreateDeliveryAddress(
                userProvider.getAccountId() ?: "",
                deliveryAddress
            )

            // Hides the progress bar before branching, so it is cleared on both the success path
            // and the error path.
            showProgressBar(false)

            when(response) {
                is DataResponse.Success -> {
                    // Only the CHECKOUT source maps to CreateEditLocation.CHECKOUT, and every
                    // other source is reported as YOUR_ACCOUNT.
                    val source = if (navigationArgs.source == AddressSelectionSource.CHECKOUT) CreateEditLocation.CHECKOUT else CreateEditLocation.YOUR_ACCOUNT
                    analyticsTracker.trackEvent(AddedDeliveryAddressEvent(source))

                    // Emits the enteredAddress returned in the response, not the locally selected
                    // address.
                    addressSavedChannel.send(response.data.enteredAddress)
                }
                is DataResponse.Error -> {
                    // Prefers the server's error message and falls back to the localized
                    // err_saving_address string when that message is null.
                    alertMessageChannel.send(
                        response.errorMessage ?: resources.getString(R.string.err_saving_address)
                    )
                }
            }
        }

    private fun showProgressBar(shouldShow: Boolean) {
        // copy keeps the current selection and both addresses unchanged.
        _viewState.value = _viewState.value.copy(showProgressBar = shouldShow)
    }

    fun saveAddressClicked() {
        // With no selection this returns silently, and each click that has a selection launches a
        // new request.
        val selectedAddress = viewState.value.selectedAddress ?: return
        forceCreateAddress(selectedAddress)
    }
}
