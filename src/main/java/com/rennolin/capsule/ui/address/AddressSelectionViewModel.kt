/*
 * Runs an address list screen. On creation it loads the account's delivery addresses and publishes
 * progress, content or error flags through a state flow, and it loads them again on retry, on
 * refresh or after a successful delete. Moves to the create/edit form are sent as directions on a
 * channel that the screen collects. The error model's two buttons are wired when the view model is
 * built: one loads the list again, the other posts a chat event. Work runs in viewModelScope via
 * safeLaunch with errorReporter, and each state change copies the current value, so fields it
 * doesn't name are kept.
 */
package com.rennolin.capsule.ui.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.DeleteDeliveryAddressAnalyticsEvent
import com.module.api.data.AddressRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.DeliveryAddress
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddressSelectionViewModel(
    private val addressRepository: AddressRepository,
    private val userProvider: UserProvider,
    private val navigationArgs: AddressNavigationArgs,
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * A rendezvous Channel: send suspends until the screen receives, so directions are not
     * buffered while nothing collects.
     */
    val navigation = Channel<NavDirections>()

    /**
     * Used as a template and copied for each failure, so both click handlers come with every error
     * view shown by load or delete.
     */
    private val errorViewDisplayModel: ErrorDisplayModel = ErrorDisplayModel.withDefaults(
        rightClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                requestDeliveryAddresses()
            }
        }
    )

    /**
     * The progress bar shows before the first load finishes; addresses keeps the default from
     * AddressSelectionViewState.
     */
    private val initialViewState = AddressSelectionViewState(
        showProgressBar = true,
        showContent = false,
        errorDisplayModel = null
    )

    /**
     * Read-only view of _state, assigned in init because its declaration comes first.
     */
    val state: StateFlow<AddressSelectionViewState>
    private val _state = MutableStateFlow(initialViewState)

    init {
        state = _state

        // The first load starts at construction, so the screen never has to ask for it.
        viewModelScope.safeLaunch(errorReporter) {
            requestDeliveryAddresses()
        }
    }

    /**
     * Called from init, the retry button, refresh and a successful delete. Calls can overlap, and
     * each write copies whatever state is current at that moment.
     */
    private suspend fun requestDeliveryAddresses() {
        // show loading view
        _state.value = _state.value.copy(showProgressBar = true)

        // request delivery addresses
        val accountId = userProvider.getAccountId() ?: ""
        // A null account id falls back to the given default and the fetch still runs.
        _state.value = when (val result = addressRepository.fetchDeliveryAddresses(accountId)) {
            is DataResponse.Error -> {
                // addresses is not cleared here, so a list loaded earlier stays in the
                // state behind the error view.
                _state.value.copy(
                    showProgressBar = false,
                    showContent = false,
                    errorDisplayModel = errorViewDisplayModel.copy(
                        body = result.errorMessage.toUIText(R.string.err_loading_delivery_adresses),
                        showError = true,
                        apiPath = result.path,
                        errorCode = result.errorCode
                    )
                )
            }
            is DataResponse.Success -> {
                // Success replaces the list and clears any error model set by an earlier failure.
                _state.value.copy(
                    showProgressBar = false,
                    showContent = true,
                    errorDisplayModel = null,
                    addresses = result.data
                )
            }
        }
    }

    fun deleteAddressClicked(address: DeliveryAddress) {
        // Tracked before the delete starts, so the event is recorded even when the delete fails.
        analyticsTracker.trackEvent(
            DeleteDeliveryAddressAnalyticsEvent(
                source = DeleteDeliveryAddressAnalyticsEvent.Source.SWIPE_YOUR_ACCOUNT
            )
        )
        // A failed delete sets no apiPath or errorCode, so those keep the template's values, and
        // the error view's retry loads the list rather than trying the delete again.
        viewModelScope.safeLaunch(errorReporter) {
            // set loading view
            _state.value = _state.value.copy(showProgressBar = true)
            // request delete
            when (val result = addressRepository.deleteDeliveryAddress(userProvider.getAccountId() ?: "", address)) {
                is DataResponse.Success -> {
                    // After a successful delete the list is fetched again rather than edited
                    // locally; showProgressBar stays true until that fetch finishes.
                    requestDeliveryAddresses()
                }
                is DataResponse.Error -> _state.value = _state.value.copy(
                    showProgressBar = false,
                    showContent = false,
                    errorDisplayModel = errorViewDisplayModel.copy(
                        showError = true,
                        body = result.errorMessage.toUIText(R.string.err_deleting_address)
                    )
                )
            }
        }
    }

    fun refreshAddressList() {
        // Only the progress flag is set before the fetch, so the current content stays visible
        // under the progress bar.
        viewModelScope.safeLaunch(errorReporter) {
            requestDeliveryAddresses()
        }
    }

    fun editAddressClicked(address: DeliveryAddress) {
        viewModelScope.safeLaunch(errorReporter) {
            // The picked address is passed with editing allowed; send suspends until the screen
            // takes it.
            navigation.send(
                AddressSelectionFragmentToCreateOrEditAddressFragment(
                    navigationArgs.copy(
                        deliveryAddress = address,
                        allowEditingAddress = true
                    )
                )
            )
        }
    }

    fun onNewAddressClicked() {
        // A null address opens the form for a new address; allowEditingAddress keeps the value already in
        // navigationArgs.
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                AddressSelectionFragmentToCreateOrEditAddressFragment(
                    navigationArgs.copy(
                        deliveryAddress = null
                    )
                )
            )
        }
    }
}
