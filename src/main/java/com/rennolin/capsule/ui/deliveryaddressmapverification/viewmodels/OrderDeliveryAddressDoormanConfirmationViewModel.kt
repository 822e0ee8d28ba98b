/*
 * Runs a screen where the user says whether an order's delivery address has a doorman. The initial
 * state is built from the navigation arguments, and creating the ViewModel logs two analytics
 * events. Either answer saves the address through the repository with the chosen doorman flag,
 * caches the address the server returns and only then sends navigation directions through the
 * channel. A failed save instead puts an error model into the shared view state. Every coroutine
 * here is started with safeLaunch on viewModelScope, with the error reporter passed in.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections

import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.DismissDialogsEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.deliveryaddressmapverification.DeliveryAddressMapVerificationViewState
import com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryAddressDoormanConfirmationFragmentDirections
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.DoormanConfirmationToDeliveryWindowSelection
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.DoormanConfirmationToNoDoormanModalDialog
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.OrderDeliveryVerificationFragmentArguments
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CreateEditLocation
import com.module.analytic.analytics.EditAddressFailedAnalyticsEvent
import com.module.analytic.analytics.ViewedAddressValidationEvent
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.analytic.analytics.reschedule.SelectedNotDoormanAddress
import com.module.analytic.analytics.reschedule.ViewedDoormanConfirmation
import com.module.api.data.AddressRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.AddressCache
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderDeliveryAddressDoormanConfirmationViewModel(
        internal val args: OrderDeliveryVerificationFragmentArguments,
        private val addressRepository: AddressRepository,
        private val userProvider: UserProvider,
        internal val eventBus: EventBus,
        private val analyticsTracker: AnalyticsTracker,
        private val errorReporter: ErrorReporter,
    ) : ViewModel() {
    /**
     * Seeds the state from the arguments; a null instructions argument becomes an empty string in
     * the state.
     */
    private val _viewState = MutableStateFlow(
            DeliveryAddressMapVerificationViewState(
                showProgressBar = false,
                orderDetail = args.orderDetails,
                isLeaveWithDoormanChecked = args.isDoorman,
                deliveryInstructionsValue = args.instructions ?: ""
            )
        )

    /**
     * Read-only view of the same flow, so only this ViewModel can change the state.
     */
    val viewState: StateFlow<DeliveryAddressMapVerificationViewState>
        get() = _viewState

    /**
     * Created with the default capacity, which is rendezvous, so each send suspends until the UI
     * receives the directions.
     */
    val navigationChannel = Channel<NavDirections>()


    /**
     * Initializers and init blocks run in declaration order, so errorViewDisplayModel is not yet
     * set while this block runs.
     */
    init {
        subscribeToEventBus()
        analyticsTracker.trackEvent(ViewedAddressValidationEvent)
        reportViewedDoormanConfirmation()
    }

    /**
     * Template that handleUpdateAddressFailure copies for each failure. The right button posts a
     * chat event on the bus, and the left button clears the error from the state.
     */
    private val errorViewDisplayModel = ErrorDisplayModel(
        null,
        body = UIText.ResourceText(R.string.err_saving_address),
        rightCtaLabel = UIText.ResourceText(R.string.contact_us),
        rightCtaLabelClickListener = {
            viewModelScope.safeLaunch(errorReporter) {
                eventBus.send(ChatWithUsCapsuleEvent())
            }
        },
        leftCtaLabel = UIText.ResourceText(R.string.dismiss),
        leftCtaLabelClickListener = {
            _viewState.value = _viewState.value.copy(errorDisplayModel = null)
        }
    )

    /**
     * Collection is tied to viewModelScope and stops when the ViewModel is cleared.
     */
    private fun subscribeToEventBus() {
        eventBus.events
            .filterIsInstance<DismissDialogsEvent>()
            .onEach {}
            .launchIn(viewModelScope)
    }

    /**
     * Navigation to delivery window selection happens only after the save succeeds.
     */
    fun confirmDoormanClicked() {
        updateDeliveryAddress(isDoorman = true) {
            navigateToDeliveryWindowSelectionFragment()
        }
    }

    /**
     * After a successful save, the event is logged and the modal is opened only when the state
     * still holds order details.
     */
    fun notDoormanAddressClicked() {
        updateDeliveryAddress(isDoorman = false) {
            viewModelScope.safeLaunch(errorReporter) {
                val currentOrderDetail = _viewState.value.orderDetail

                currentOrderDetail?.let {
                    reportSelectedNotDoormanAddress()
                    val directions = DoormanConfirmationToNoDoormanModalDialog(
                        args =
                            RescheduleDeliveryWindowFragmentArguments(
                                orderId = args.orderId,
                                source = RescheduleSource.ORDERS,
                                orderDetails = currentOrderDetail
                            )
                    )

                    navigationChannel.send(directions)
                }
            }
        }
    }

    /**
     * Shows the progress bar, saves a copy of the current address with the new flag, then either
     * runs the success handler or records the failure.
     */
    private fun updateDeliveryAddress(isDoorman: Boolean, onSuccessHandler: () -> Unit) {
        viewModelScope.safeLaunch(errorReporter) {
            // Show loading screen
            _viewState.value = _viewState.value.copy(showProgressBar = true)

            val currentOrderDetail = _viewState.value.orderDetail
            // With no order details or no address, the coroutine returns here and the progress bar
            // stays shown.
            val currentDeliveryAddress =
                currentOrderDetail?.deliveryAddress ?: return@safeLaunch

            // The instructions come from the arguments, not from the deliveryInstructionsValue in
            // the state, and can be null.
            val deliveryAddress =
                currentDeliveryAddress.copy(
                    instructions = args.instructions,
                    isDoorman = isDoorman
                )

            // Update the delivery address and get the saved one back
            val response = addressRepository.forceUpdateDeliveryAddress(
                userProvider.accountId.orEmpty(),
                deliveryAddress
            )

            // Only Success and Error are handled, so the progress bar is hidden in either branch.
            when (response) {
                is DataResponse.Success -> {
                    // Hide loading screen
                    _viewState.value = _viewState.value.copy(showProgressBar = false)

                    // The cached address is the one the server returned, not the copy that was
                    // sent.
                    val updatedDeliveryAddress = response.data.enteredAddress
                    AddressCache.cacheAddress(updatedDeliveryAddress)
                    // Runs after the progress bar is hidden, so the next screen is not opened
                    // while the bar is still showing.
                    onSuccessHandler()
                }
                is DataResponse.Error -> handleUpdateAddressFailure(response)
            }
        }
    }

    /**
     * Builds the new state from a copy of the template that carries the response's API path and
     * error code. The new state is published first and the failure is logged to analytics after
     * it.
     */
    private fun handleUpdateAddressFailure(updateAddressResponse: DataResponse.Error) = _viewState.value.copy(
            showProgressBar = false,
            errorDisplayModel =
                errorViewDisplayModel.copy(
                    body = errorViewDisplayModel.body,
                    apiPath = updateAddressResponse.path,
                    errorCode = updateAddressResponse.errorCode
                )
        ).also {
            _viewState.value = it

            // For example, a source of ORDERS logs CHECKOUT, and any other source logs
            // YOUR_ACCOUNT.
            val createEditLocation =
                if (args.source == RescheduleSource.ORDERS) {
                    CreateEditLocation.CHECKOUT
                } else {
                    CreateEditLocation.YOUR_ACCOUNT
                }
            analyticsTracker.trackEvent(EditAddressFailedAnalyticsEvent(createEditLocation))
        }

    /**
     * Reads the public viewState, which is the same flow as _viewState. Nothing is sent when the
     * order details are null.
     */
    private fun navigateToDeliveryWindowSelectionFragment() {
        viewModelScope.safeLaunch(errorReporter) {
            val currentOrderDetail = viewState.value.orderDetail

            currentOrderDetail?.let {
                val directions =
                    DoormanConfirmationToDeliveryWindowSelection(
                        args =
                            RescheduleDeliveryWindowFragmentArguments(
                                orderId = args.orderId,
                                source = RescheduleSource.ORDERS,
                                orderDetails = currentOrderDetail
                            )
                    )

                navigationChannel.send(directions)
            }

        }
    }


    /**
     * Passes the order details from the arguments, not from the current state.
     */
    fun navigateToOrderDetails() {
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(

                OrderDeliveryAddressDoormanConfirmationFragmentDirections.navigateToOrderDetails(
                    orderId = args.orderId,
                    orderDetail = args.orderDetails
                )
            )
        }
    }

    /**
     * The address id falls back to an empty string when the order details or the address are null.
     */
    private fun reportViewedDoormanConfirmation() {
        analyticsTracker.trackEvent(ViewedDoormanConfirmation(
            orderId = args.orderId,
            deliveryAddressId = args.orderDetails?.deliveryAddress?.id.orEmpty()))
    }

    /**
     * Takes the id from the arguments rather than from the state, using the same empty-string
     * fallback.
     */
    private fun reportSelectedNotDoormanAddress() {
        analyticsTracker.trackEvent(SelectedNotDoormanAddress(
            orderId = args.orderId,
            deliveryAddressId = args.orderDetails?.deliveryAddress?.id.orEmpty()))
    }
}
