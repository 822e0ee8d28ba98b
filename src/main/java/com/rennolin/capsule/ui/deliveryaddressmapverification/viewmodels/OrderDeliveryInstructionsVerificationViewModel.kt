/*
 * Drives a screen where the user reviews or edits an order's delivery instructions and a
 * leave-with-doorman choice before rescheduling. All screen data sits in one MutableStateFlow that
 * is replaced with a copy on each change, and screen moves go out as NavDirections through a
 * channel that the fragment reads. On submit, text over the limit stops everything. Otherwise a
 * checked doorman box leads to a confirmation screen, changed values are saved through the address
 * repository before going to delivery window selection, and unchanged values go there directly. A
 * failed save puts an error display model into the state, and analytics events are tracked on
 * view, on submit and on each save result.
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
import com.rennolin.capsule.ui.deliveryaddressmapverification.OrderDeliveryInstructionsVerificationFragmentDirections
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.DeliveryInstructionsToDoormanConfirmation
import com.rennolin.capsule.ui.deliveryaddressmapverification.navigation.OrderDeliveryVerificationFragmentArguments
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.reschedule.EditDeliveryInstructionsFailed
import com.module.analytic.analytics.reschedule.EditDeliveryInstructionsSuccessful
import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.analytic.analytics.reschedule.SubmitDeliveryInstructionsEdit
import com.module.analytic.analytics.reschedule.ViewedFailedAddressDeliveryInstructions
import com.module.api.data.AddressRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.AddressCache
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OrderDeliveryInstructionsVerificationViewModel(
    private val args: RescheduleDeliveryWindowFragmentArguments,
    private val addressRepository: AddressRepository,
    private val userProvider: UserProvider,
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Starts from the order details passed in args, with empty text and the doorman box cleared;
     * init then fills in the address's own values.
     */
    private val _viewState: MutableStateFlow<DeliveryAddressMapVerificationViewState> = MutableStateFlow(
        DeliveryAddressMapVerificationViewState(
            showProgressBar = false,
            orderDetail = args.orderDetails,
            isLeaveWithDoormanChecked = false,
            deliveryInstructionsValue = ""
        )
    )

    /**
     * Template for a failed save: handleUpdateAddressFailure copies it with the API path and error
     * code. Its contact button sends a chat event on the bus, and its dismiss button clears the
     * error model from the state.
     */
    private val errorViewDisplayModel: ErrorDisplayModel = ErrorDisplayModel(
        title = null,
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
        },
    )

    val viewState: StateFlow<DeliveryAddressMapVerificationViewState> = _viewState
    /**
     * Created with the default rendezvous capacity, so each send suspends until the fragment
     * receives it; that is why every send runs inside a coroutine.
     */
    val navigationChannel = Channel<NavDirections>()

    /**
     * Initializers run in declaration order, so this reads the state as first built, before init
     * copies in the address instructions.
     */
    val headerText: Int = if (_viewState.value.hasPriorInstructions) {
        R.string.check_delivery_instructions
    } else {
        R.string.add_delivery_instructions
    }

    init {
        // The pair's first value becomes the instructions text and its second the doorman flag.
        with(_viewState.value.getAddressInstructions()) {
            _viewState.value = _viewState.value.copy(
                deliveryInstructionsValue = first,
                isLeaveWithDoormanChecked = second
            )
        }

        subscribeToEventBus()
        reportViewedVerifyFailedAddressInstructions()
    }

    private fun subscribeToEventBus() {
        // Collected in viewModelScope, so the collection ends when the ViewModel is cleared; the
        // filter passes only DismissDialogsEvent.
        eventBus
            .events
            .filter {
                when (it) {
                    is DismissDialogsEvent -> true
                    else -> false
                }
            }
            .onEach { }
            .launchIn(viewModelScope)
    }

    fun leaveWithDoormanChecked(isChecked: Boolean) {
        _viewState.value = _viewState.value.copy(
            isLeaveWithDoormanChecked = isChecked
        )
    }

    /**
     * [value] the new delivery instructions text; flags an error when it is
     *  longer than [CHAR_LIMIT]
     */
    fun onInstructionsChanged(value: String) {
        // The limit is exclusive: 500 characters is accepted and 501 sets isError together with
        // the limit-exceeded message.
        val isError = value.length > CHAR_LIMIT
        _viewState.value = _viewState.value.copy(
            deliveryInstructionsValue = value,
            isError = isError,
            errorMessage = if (isError) R.string.max_characters_limit_exceeded else null
        )
    }

    fun onButtonClicked() {
        val viewState = viewState.value

        // While the text is over the limit, the click does nothing, and the submit analytics event
        // is not sent either.
        if (viewState.isError) {
            return
        }

        reportSubmitDeliveryInstructions()

        // The branches are checked in order, so a checked doorman box wins over edited text and
        // goes to confirmation without saving here. Only when the box is clear and the state
        // reports changes is the address saved; otherwise the user moves straight on.
        when {
            viewState.isLeaveWithDoormanChecked -> {
                viewModelScope.safeLaunch(errorReporter) {
                    navigateToDoormanConfirmationFragment()
                }
            }
            viewState.hasChanges() -> {
                viewModelScope.safeLaunch(errorReporter) {
                    updateDeliveryAddress()
                }
            }
            else -> {
                navigateToDeliveryWindowSelectionFragment()
            }
        }
    }

    /**
     * Navigates to the reschedule delivery window selection with the order id
     * and order summary from [args]
     */
    private fun navigateToDeliveryWindowSelectionFragment() {
        // The order id and summary come from args rather than from the view state, and the source
        // is always ORDERS.
        viewModelScope.safeLaunch(errorReporter) {
            val action = OrderDeliveryInstructionsVerificationFragmentDirections.actionAddDeliveryInstructionsFragmentToRescheduleDeliveryWindowSelectionFragment(
                RescheduleDeliveryWindowFragmentArguments(
                    orderId = args.orderId,
                    source = RescheduleSource.ORDERS,
                    orderSummary = args.orderSummary
                )
            )
            navigationChannel.send(action)
        }
    }

    /**
     * Navigates to the doorman confirmation with the current instructions and
     * doorman choice, as long as the order detail is known
     */
    private fun navigateToDoormanConfirmationFragment() {
        viewModelScope.safeLaunch(errorReporter) {
            // If the state has no order detail, nothing is sent and the user stays on this screen.
            viewState.value.orderDetail?.let {
                navigationChannel.send(
                    DeliveryInstructionsToDoormanConfirmation(
                        OrderDeliveryVerificationFragmentArguments(
                            orderId = args.orderId,
                            source = RescheduleSource.ORDERS,
                            orderDetails = it,
                            isDoorman = _viewState.value.isLeaveWithDoormanChecked,
                            instructions = _viewState.value.deliveryInstructionsValue
                        )
                    )
                )
            }
        }
    }

    fun navigateToOrderDetails() {
        // Sends the order details held in args, not the state's copy, so edits made on this screen
        // are not carried along.
        viewModelScope.safeLaunch(errorReporter) {
            navigationChannel.send(
                OrderDeliveryInstructionsVerificationFragmentDirections.addDeliveryInstructionsToOrderDetails(
                    orderId = args.orderId,
                    orderDetail = args.orderDetails
                )
            )
        }
    }

    /**
     * Copies the entered instructions and doorman choice into the order's
     * delivery address and saves it through a force update
     */
    private fun updateDeliveryAddress() {
        viewModelScope.safeLaunch(errorReporter) {
            // Before we make the network call, mark the update as in progress
            _viewState.value = _viewState.value.copy(
                showProgressBar = true
            )
            // The state's address is copied with the entered text and doorman choice; when the
            // order detail or its address is null, the block returns without calling the
            // repository.
            val deliveryAddress = _viewState.value.orderDetail?.deliveryAddress?.copy(
                instructions = _viewState.value.deliveryInstructionsValue,
                isDoorman = _viewState.value.isLeaveWithDoormanChecked
            ) ?: return@safeLaunch

            // A null account id is sent as an empty string.
            val updateAddressResponse =
                addressRepository.forceUpdateDeliveryAddress(userProvider.getAccountId().orEmpty(), deliveryAddress)

            when (updateAddressResponse) {
                is DataResponse.Success -> {
                    _viewState.value = _viewState.value.copy(
                        showProgressBar = false
                    )
                    reportEditDeliveryInstructionsSuccessful()
                    // Caches the entered address returned by the server before navigating on.
                    AddressCache.cacheAddress(updateAddressResponse.data.enteredAddress)
                    navigateToDeliveryWindowSelectionFragment()
                }
                is DataResponse.Error -> {
                    // The returned state already has progress hidden and carries the error model,
                    // so one assignment updates the screen.
                    _viewState.value = handleUpdateAddressFailure(updateAddressResponse)
                }
            }
        }
    }

    /**
     * Hides progress, reports the failure with a null code or message turned into an empty string,
     * then returns a copy of the state holding an error model that carries the response's path and
     * error code; the caller must assign the result.
     */
    private fun handleUpdateAddressFailure(
        updateAddressResponse: DataResponse.Error
    ): DeliveryAddressMapVerificationViewState {
        _viewState.value = _viewState.value.copy(
            showProgressBar = false
        )
        reportEditDeliveryInstructionsFailed(updateAddressResponse.errorCode.orEmpty(), updateAddressResponse.errorMessage.orEmpty())
        return _viewState.value.copy(
            showProgressBar = false,
            errorDisplayModel = errorViewDisplayModel.copy(
                body = errorViewDisplayModel.body,
                apiPath = updateAddressResponse.path,
                errorCode = updateAddressResponse.errorCode
            )
        )
    }

    /**
     * Sent once from init; the address id comes from args and is empty when the order details or
     * address are missing.
     */
    private fun reportViewedVerifyFailedAddressInstructions() {
        analyticsTracker.trackEvent(
            ViewedFailedAddressDeliveryInstructions(args.orderId, args.orderDetails?.deliveryAddress?.id.orEmpty())
        )
    }

    /**
     * Records whether the instructions or doorman choice changed, as the state reports them,
     * together with the order id and the address id from args.
     */
    private fun reportSubmitDeliveryInstructions() {
        analyticsTracker.trackEvent(
            SubmitDeliveryInstructionsEdit(
                args.orderId,
                args.orderDetails?.deliveryAddress?.id.orEmpty(),
                _viewState.value.didInstructionChange(),
                _viewState.value.didDoormanChange()
            )
        )
    }

    /**
     * Called only after a successful save, and before navigation, with the same change flags as
     * the submit event.
     */
    private fun reportEditDeliveryInstructionsSuccessful() {
        analyticsTracker.trackEvent(
            EditDeliveryInstructionsSuccessful(
                args.orderId,
                args.orderDetails?.deliveryAddress?.id.orEmpty(),
                _viewState.value.didInstructionChange(),
                _viewState.value.didDoormanChange()
            )
        )
    }

    /**
     * Carries only the order id and the error code and message given by
     * handleUpdateAddressFailure.
     */
    private fun reportEditDeliveryInstructionsFailed(errorCode: String, errorSummary: String) {
        analyticsTracker.trackEvent(
            EditDeliveryInstructionsFailed(args.orderId, errorCode, errorSummary)
        )
    }

    companion object {
        /**
         * Highest accepted length of the instructions text, checked in onInstructionsChanged.
         */
        const val CHAR_LIMIT = 500
    }
}
