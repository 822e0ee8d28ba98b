/*
 * Backs a form that creates a new delivery address or edits the one passed in the navigation
 * arguments. Every field, error and progress flag lives in one state flow that the screen
 * observes. Field-change methods update that state, and whenever the zip code has at least five
 * characters they ask the onboarding repository whether it is deliverable. Saving validates the
 * fields, builds a DeliveryAddress from state and calls create or update on the address
 * repository. The response becomes success state, an error card, or a navigation to address
 * verification. Navigation and deletion reach the screen through rendezvous channels it must
 * collect, and analytics events mark viewing, saving, failing and deleting.
 */
package com.rennolin.capsule.ui.createaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionSource
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.analytic.analytics.AddAddressSuccessAnalyticsEvent
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.analytic.analytics.CreateEditLocation
import com.module.analytic.analytics.DeleteDeliveryAddressAnalyticsEvent
import com.module.analytic.analytics.EditAddressFailedAnalyticsEvent
import com.module.analytic.analytics.EditAddressSuccessfulAnalyticsEvent
import com.module.analytic.analytics.ViewedAddAddressAnalyticsEvent
import com.module.analytic.analytics.ViewedEditExistingAddressAnalyticsEvent
import com.module.api.data.AddressRepository
import com.module.api.data.OnboardingRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.AddressCache
import com.module.core.models.AddressVerificationRequest
import com.module.core.models.CapsuleTooltip
import com.module.core.models.CreateDeliveryAddressResponse
import com.module.core.models.DeliveryAddress
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * navigationArgs is fixed for the view model's lifetime and decides both create versus edit and
 * which analytics location is reported. Events for the nullable checkoutAnalyticsTracker are
 * skipped when it is null.
 */
class CreateOrEditAddressViewModel(
    private val addressRepository: AddressRepository,
    private val userProvider: UserProvider,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker?,
    private val navigationArgs: AddressNavigationArgs,
    private val eventBus: EventBus,
    private val analyticsTracker: AnalyticsTracker,
    private val errorReporter: ErrorReporter,
    private val onboardingRepository: OnboardingRepository
) : ViewModel() {

    /**
     * A default Channel() is rendezvous, so each send suspends its coroutine until the screen
     * receives the direction. Nothing is dropped while no collector is attached.
     */
    val navigation: Channel<NavDirections> = Channel()
    /**
     * Carries one signal per successful delete, sent only from deleteAddressButtonClicked.
     */
    val addressDeleted: Channel<Unit> = Channel()

    /**
     * Template for the save-failure card. handleCreateAddressFailure copies it with the response's
     * error code and API path, while the not-added branches show it unchanged. Its contact button
     * sends a chat event through the event bus, and its dismiss button clears errorDisplayModel.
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
            dismissError()
        }
    )

    companion object {
        const val CHECKOUT_CREATE_ADDRESS_PAGE_PATH = "/rx/checkout/delivery_address/create"
        // Account and menu sources map to the same path string.
        const val ACCOUNT_CREATE_ADDRESS_PAGE_PATH = "/rx/account/add/address"
        const val MENU_CREATE_ADDRESS_PAGE_PATH = "/rx/account/add/address"

        // Also the length at which zipCodeChanged starts the deliverability check.
        private const val MIN_ZIP_CODE_LENGTH = 5
    }

    /**
     * editAddress starts as navigationArgs.deliveryAddress, which is null when creating. It is the
     * source of the id used on update.
     */
    private val _state = MutableStateFlow(
        CreateOrEditAddressViewState(
            showProgressBar = false,
            editAddress = navigationArgs.deliveryAddress,
            allowDeleting = navigationArgs.canDelete
        )
    )
    /**
     * Every mutation replaces the whole state through _state.value = copy(...), so observers
     * always get a complete snapshot.
     */
    val state: StateFlow<CreateOrEditAddressViewState> = _state

    /**
     * A when used as an expression over the enum must be exhaustive, so a new source needs a
     * branch here.
     */
    val analyticsPagePath: String = when (navigationArgs.source) {
        AddressSelectionSource.CHECKOUT -> CHECKOUT_CREATE_ADDRESS_PAGE_PATH
        AddressSelectionSource.ACCOUNT -> ACCOUNT_CREATE_ADDRESS_PAGE_PATH
        AddressSelectionSource.MENU -> MENU_CREATE_ADDRESS_PAGE_PATH
    }

    init {
        trackViewedAddAddress()
    }

    /**
     * Chooses one of three events. Editing sends the edit-view event with a checkout or account
     * source. Creating from checkout goes to the checkout tracker, and nothing is sent if that
     * tracker is null. Any other create sends the add-address event with the account location.
     */
    private fun trackViewedAddAddress() = with(navigationArgs) {
        if (deliveryAddress != null) {
            val eventSource = when (source) {
                AddressSelectionSource.CHECKOUT -> ViewedEditExistingAddressAnalyticsEvent.Source.OVERFLOW_CHECKOUT
                else -> ViewedEditExistingAddressAnalyticsEvent.Source.OVERFLOW_YOUR_ACCOUNT
            }
            analyticsTracker.trackEvent(ViewedEditExistingAddressAnalyticsEvent(eventSource))
        } else if (navigationArgs.source == AddressSelectionSource.CHECKOUT) {
            checkoutAnalyticsTracker?.trackViewedAddAddress()
        } else {
            analyticsTracker.trackEvent(
                ViewedAddAddressAnalyticsEvent(null, null, CreateEditLocation.YOUR_ACCOUNT)
            )
        }
    }

    fun addressLineOneChanged(text: String) {
        // Clearing the error text removes a shown validation error as soon as the user types.
        _state.value = _state.value.copy(addressLineOne = text, addressLineOneErrorTextRes = null)
    }

    fun addressLineTwoChanged(text: String) {
        _state.value = _state.value.copy(addressLineTwo = text)
    }

    /**
     * Example: typing "1234" clears errors and stops at the length check. Typing the fifth
     * character, giving "12345", starts a check. Each later change that keeps five or more
     * characters starts another check, and a stale answer is discarded inside
     * validateZipCodeDeliverable.
     */
    fun zipCodeChanged(text: String) {
        _state.value = _state.value.copy(
            zipCode = text,
            zipCodeErrorTextRes = null,
            showOutOfDeliveryAreaError = false
        )
        if (_state.value.zipCode.length < MIN_ZIP_CODE_LENGTH) return

        validateZipCodeDeliverable(text)
    }

    private fun validateZipCodeDeliverable(zipCode: String) {
        // Set before launching, so validateInput blocks saving at once, even before the coroutine
        // runs.
        _state.value = _state.value.copy(isValidateZipCodeLoading = true)
        viewModelScope.safeLaunch(errorReporter) {
            try {
                val response = onboardingRepository.isZipCodeEligible(zipCode)
                // A failed or error response leaves showOutOfDeliveryAreaError false, so the zip code
                // does not block saving. An answer for a zip code that has since been edited is not
                // applied.
                if (response is DataResponse.Success && zipCode == _state.value.zipCode) {
                    _state.value =
                        _state.value.copy(showOutOfDeliveryAreaError = !response.data.isDeliverable)
                }
            } finally {
                // Runs even when the call throws, so the flag is cleared on every path.
                _state.value = _state.value.copy(isValidateZipCodeLoading = false)
            }
        }
    }

    fun instructionsChanged(text: String) {
        _state.value = _state.value.copy(instructions = text)
    }

    fun leaveWithDoormanChecked(isChecked: Boolean) {
        _state.value = _state.value.copy(leaveWithDoorman = isChecked)
    }

    fun saveAddressButtonClicked() {
        // The branch follows the navigation arguments, not the state's editAddress.
        when (navigationArgs.deliveryAddress) {
            null -> createDeliveryAddress()
            else -> updateDeliveryAddress()
        }
    }

    private fun updateDeliveryAddress() {
        // Validation runs before launching, so invalid input never shows the progress bar or
        // reaches the repository.
        if (!validateInput()) return

        val editedDeliveryAddress =
            getDeliveryAddressFromCurrentViewState().copy(id = _state.value.editAddress?.id ?: "")
        viewModelScope.safeLaunch(errorReporter) {
            _state.value = _state.value.copy(showProgressBar = true)
            val response = addressRepository.updateDeliveryAddress(
                accountId = userProvider.getAccountId() ?: "",
                deliveryAddress = editedDeliveryAddress
            )
            AddressCache.cacheAddress(editedDeliveryAddress)
            // Update failures share the create failure handler, so both report the edit-failed
            // event.
            _state.value = when (response) {
                is DataResponse.Success -> handleSuccessfulUpdateAddressRequest(response.data)
                is DataResponse.Error -> handleCreateAddressFailure(response)
            }
        }
    }

    private fun createDeliveryAddress() {
        if (!validateInput()) return

        // Built before launching, so the request uses the field values as they were at the click.
        val deliveryAddress = getDeliveryAddressFromCurrentViewState()
        viewModelScope.safeLaunch(errorReporter) {
            _state.value = _state.value.copy(showProgressBar = true)
            val response = addressRepository.createDeliveryAddress(
                accountId = userProvider.getAccountId() ?: "",
                deliveryAddress = deliveryAddress
            )

            _state.value = when (response) {
                is DataResponse.Success -> handleSuccessfulCreateAddressRequest(response.data)
                is DataResponse.Error -> handleCreateAddressFailure(response)
            }
        }
    }

    /**
     * Reports the failure with a checkout or account location and hides the progress bar. It then
     * shows the template card carrying the error code and path from the response.
     */
    private fun handleCreateAddressFailure(createAddressResponse: DataResponse.Error): CreateOrEditAddressViewState {
        analyticsTracker.trackEvent(
            EditAddressFailedAnalyticsEvent(
                location = if (navigationArgs.source == AddressSelectionSource.CHECKOUT) CreateEditLocation.CHECKOUT else CreateEditLocation.YOUR_ACCOUNT
            )
        )

        return _state.value.copy(
            showProgressBar = false,
            errorDisplayModel = errorViewDisplayModel.copy(
                body = errorViewDisplayModel.body,
                errorCode = createAddressResponse.errorCode,
                apiPath = createAddressResponse.path
            )
        )
    }

    // Saving is also blocked while the zip code check runs or the zip code is outside the delivery area.
    private fun validateInput(): Boolean {
        val addressValid = _state.value.addressLineOne.isNotEmpty()
        val zipCodeValid = _state.value.zipCode.length >= MIN_ZIP_CODE_LENGTH
        val validateZipCode =
            _state.value.isValidateZipCodeLoading.not() && _state.value.showOutOfDeliveryAreaError.not()

        // Example: an address of "1 Main" with zip "123" makes only zipCodeValid false, so only
        // zipCodeErrorTextRes is set. A pending check or an out-of-area zip returns false with
        // neither error text changed.
        if (!addressValid || !zipCodeValid || !validateZipCode) {
            _state.value = _state.value.copy(
                addressLineOneErrorTextRes = if (addressValid) null else R.string.err_invalid_address,
                zipCodeErrorTextRes = if (zipCodeValid) null else R.string.err_invalid_zip_code
            )

            return false
        }

        return true
    }

    private fun handleSuccessfulUpdateAddressRequest(editAddressResponse: CreateDeliveryAddressResponse): CreateOrEditAddressViewState {
        // A success response with addressAddedToAccount false still shows the generic error card.
        // Unlike create, update never routes to address verification.
        return if (editAddressResponse.addressAddedToAccount) {
            checkoutAnalyticsTracker?.trackAddedDeliveryAddress()

            val createEditLocation =
                if (navigationArgs.source == AddressSelectionSource.CHECKOUT) CreateEditLocation.CHECKOUT else CreateEditLocation.YOUR_ACCOUNT
            analyticsTracker.trackEvent(
                EditAddressSuccessfulAnalyticsEvent(
                    location = createEditLocation
                )
            )

            _state.value.copy(
                showProgressBar = false,
                enteredAddress = editAddressResponse.enteredAddress,
                errorDisplayModel = null
            )
        } else {
            _state.value.copy(
                showProgressBar = false,
                errorDisplayModel = errorViewDisplayModel
            )
        }
    }

    private fun handleSuccessfulCreateAddressRequest(createAddressResponse: CreateDeliveryAddressResponse): CreateOrEditAddressViewState {
        // There are three outcomes. An added address fires analytics and stores enteredAddress. An
        // address that was not added but has a suggestion navigates to verification. Otherwise the
        // error card is shown.
        return if (createAddressResponse.addressAddedToAccount) {
            checkoutAnalyticsTracker?.trackAddedDeliveryAddress()

            val createEditLocation = when (navigationArgs.source) {
                AddressSelectionSource.CHECKOUT -> CreateEditLocation.CHECKOUT
                else -> CreateEditLocation.YOUR_ACCOUNT
            }
            analyticsTracker.trackEvent(
                AddAddressSuccessAnalyticsEvent(
                    source = createEditLocation
                )
            )
            _state.value.copy(
                showProgressBar = false,
                enteredAddress = createAddressResponse.enteredAddress,
                errorDisplayModel = null
            )
        } else if (createAddressResponse.suggestedAddress != null) {
            navigateToAddressVerification(
                AddressVerificationRequest(
                    enteredAddress = createAddressResponse.enteredAddress,
                    suggestedAddress = createAddressResponse.suggestedAddress!!
                )
            )
            // The error card stays hidden here because the user is moved on to compare the entered
            // and suggested addresses.
            _state.value.copy(
                showProgressBar = false,
                errorDisplayModel = null
            )
        } else {
            _state.value.copy(
                showProgressBar = false,
                errorDisplayModel = errorViewDisplayModel
            )
        }
    }

    /**
     * Sent from its own coroutine, so the calling handler can return the new state without waiting
     * for the screen to take the direction.
     */
    private fun navigateToAddressVerification(request: AddressVerificationRequest) {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                CreateOrEditAddressFragmentDirections.navigateToAddressVerificationEdit(
                    addressVerificationRequest = request,
                    navArgs = navigationArgs
                )
            )
        }
    }

    private fun getDeliveryAddressFromCurrentViewState(): DeliveryAddress {
        return with(_state.value) {
            // Arguments are positional in DeliveryAddress's constructor order. The empty strings
            // and null are fixed values. The id is set only by updateDeliveryAddress, through
            // copy.
            DeliveryAddress(
                addressLineOne,
                addressLineTwo,
                "",
                "",
                zipCode,
                null,
                instructions,
                leaveWithDoorman,
                "",
                latitude = null,
                longitude = null
            )
        }
    }

    private fun dismissError() {
        _state.value = _state.value.copy(errorDisplayModel = null)
    }

    /**
     * Opens the signature-requirement tooltip through the same navigation channel.
     */
    fun tooltipClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            navigation.send(
                CreateOrEditAddressFragmentDirections.navigateToDeliveryRequirementTooltip(
                    tooltip = CapsuleTooltip.SIGNATURE_REQUIREMENT
                )
            )
        }
    }

    fun deleteAddressButtonClicked() {
        // The analytics event fires on every click before the delete starts, including when there
        // is no address to delete.
        analyticsTracker.trackEvent(
            DeleteDeliveryAddressAnalyticsEvent(
                source = when (navigationArgs.source) {
                    AddressSelectionSource.CHECKOUT -> DeleteDeliveryAddressAnalyticsEvent.Source.CHECKOUT
                    else -> DeleteDeliveryAddressAnalyticsEvent.Source.YOUR_ACCOUNT
                }
            )
        )
        viewModelScope.safeLaunch(errorReporter) {
            // With no address to delete, nothing happens and showProgressBar is never set.
            val deliveryAddressToDelete = navigationArgs.deliveryAddress ?: return@safeLaunch

            _state.value = _state.value.copy(showProgressBar = true)
            val response = addressRepository.deleteDeliveryAddress(
                accountId = userProvider.getAccountId() ?: "",
                deliveryAddress = deliveryAddressToDelete
            )

            // A failed delete sends no signal and only clears the progress bar, so the screen
            // stays put.
            if (response is DataResponse.Success) {
                // The send suspends until the screen receives it, so showProgressBar stays true until
                // then.
                addressDeleted.send(Unit)
            }
            _state.value = _state.value.copy(showProgressBar = false)
        }
    }

    /**
     * Sends the same chat event as the error card's contact button.
     */
    fun chatWithUsClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }
}
