/*
 * Drives the cart screen's checkout flow: it mirrors the shared cart's items into a view state
 * and, when the order button is tapped, creates a checkout cart. Screen state lives in a
 * StateFlow, and one-off navigation and alert events are sent through two channels. On checkout it
 * either routes to an essentials upsell page or creates the cart and fetches the account in
 * parallel under nested performance spans. Once both requests finish, the use case receives the
 * account-derived flags together with both channels and decides where the user goes.
 */
package com.rennolin.capsule.ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.ui.main.MainFragmentDirections
import com.rennolin.capsule.ui.prescriptions.ActivePrescriptionDisplayModel
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.Cart
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchAccountUseCase
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.performance.CartCreationTrace
import com.module.bff.util.performance.CartIdRequirementCheckTrace
import com.module.bff.util.performance.CheckoutStartTrace
import com.module.bff.util.performance.PerformanceMonitor
import com.module.bff.util.performance.PerformanceSpan
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.account.AccountDetail
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.EssentialsUIV2
import com.module.experiments.features.ShouldNotRequireSignature
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CartViewModel(
    private val cart: Cart,
    private val createCartUseCase: CreateCartUseCase,
    private val fetchAccountUseCase: FetchAccountUseCase,
    private val errorReporter: ErrorReporter,
    private val performanceMonitor: PerformanceMonitor,
    private val featureFlagProvider: FeatureFlagProvider,
) : ViewModel() {

    // 📣 Actions call NavigationChannel to send Navigation to the Fragment.
    val navigationChannel = Channel<NavDirections>()

    // 📣 Actions call alertMessageChannel to send the alert message to the Fragment.
    val alertMessageChannel = Channel<UIText>()

    // 🏖 State
    private val _viewState = MutableStateFlow(CartViewState())
    /**
     * Read-only view of the state. Only this class writes to the mutable flow behind it.
     */
    val viewState: StateFlow<CartViewState> = _viewState

    /**
     * Collection starts as soon as the view model exists, so the state picks up cart items before
     * any button handler reads them.
     */
    init {
        listenToCartChanges()
    }

    /**
     * The view state is not touched here. The change reaches it through the cart items flow
     * collected in listenToCartChanges.
     */
    fun addToBagButtonClicked(prescriptionDisplayModel: ActivePrescriptionDisplayModel) {
        cart.addOrRemovePrescription(prescriptionDisplayModel.prescription)
    }

    /**
     * Each emission replaces only the cartItems field and keeps the current progress flag.
     * Collection stops when viewModelScope is cancelled.
     */
    private fun listenToCartChanges() {
        cart.cartItems
            .onEach { newCartItems ->
                _viewState.value = _viewState.value.copy(cartItems = newCartItems)
            }
            .launchIn(viewModelScope)
    }

    fun viewOrderButtonClicked() {
        // Ignores taps while a checkout is in progress. The launched block sets the flag before it
        // creates the cart.
        if (_viewState.value.showProgressBar) return

        // Initialize performance traces
        val checkoutStartSpan = performanceMonitor.createSpan(CheckoutStartTrace)
        // Only the parent span is started here. Each child span is started inside its own async
        // block, right before the work it measures.
        performanceMonitor.startTraceSpan(checkoutStartSpan)
        val cartCreationSpan = performanceMonitor.createSpan(CartCreationTrace, checkoutStartSpan)
        val cartIdRequirementCheckSpan = performanceMonitor.createSpan(
            CartIdRequirementCheckTrace,
            checkoutStartSpan
        )
        // All three spans are handed to safeLaunch together with the error reporter.
        val spans = listOf(checkoutStartSpan, cartCreationSpan, cartIdRequirementCheckSpan)

        viewModelScope.safeLaunch(errorReporter, performanceMonitor, spans) {
            // If user should see the essentials page then send essentials page navigation and return
            if (cart.shouldShowEssentialsPage()) {
                // The essentials branch never shows the progress bar, never creates a cart and
                // never stops the spans itself.
                showEssentialsPage()
                return@safeLaunch
            }

            showProgressBar(true)

            val shouldNotRequireSignature = featureFlagProvider.isFeatureEnabled(
                ShouldNotRequireSignature,
            )

            // Get cartItems from the viewState
            val cartItems = _viewState.value.cartItems

            // A null or zero-quantity cart clears the progress bar and reports an error. No
            // navigation or alert is sent.
            if (cartItems == null || cartItems.totalItemQuantity == 0) {
                showProgressBar(false)
                handleCreatingEmptyCartError()
                return@safeLaunch
            }

            // Both async requests are started before either is awaited, so cart creation and the
            // account fetch run at the same time.
            val deferredCreateCartResponse =
                getDeferredCreateCartResponse(cartCreationSpan, checkoutStartSpan, cartItems)
            val deferredAccountResponse = getDeferredAccountResponse(cartIdRequirementCheckSpan)

            // Await the responses
            val createCartResponse = deferredCreateCartResponse.await()
            // This is reached only after the cart response, so the bar below stays visible until
            // the slower of the two requests finishes.
            val accountResponse = deferredAccountResponse.await()

            showProgressBar(false)

            // Get idVerification status
            val idVerificationStatus = (accountResponse as? DataResponse.Success)?.data?.idVerificationStatus
                    ?: PhotoIDVerificationStatus.UNKNOWN

            // Failed fetch, null account, missing primary patient or null allergies all give null
            // here, which makes allergiesNA true.
            val allergies =
                (accountResponse as? DataResponse.Success)?.data?.primaryPatient()?.allergies
            val allergiesNA = allergies == null

            // The parent span stops after both child spans have stopped inside their async blocks.
            performanceMonitor.stopTraceSpan(checkoutStartSpan)
            // True only for a successful response whose hasAgreedToLatestTOS is false. A failure
            // or a null value compares as null == false, which is false.
            val userOverdueForProfileTermsOfService =
                (accountResponse as? DataResponse.Success)?.data?.hasAgreedToLatestTOS == false

            // The use case receives the channels, so it decides which navigation or alert to send.
            createCartUseCase.handleCreateCartResponse(
                createCartResponse,
                cartItems,
                idVerificationStatus,
                allergiesNA,
                userOverdueForProfileTermsOfService,
                shouldNotRequireSignature,
                navigationChannel,
                alertMessageChannel
            )
        }

    }

    private fun getDeferredCreateCartResponse(
        cartCreationSpan: PerformanceSpan,
        checkoutStartSpan: PerformanceSpan,
        cartItems: CartItems
    ): Deferred<DataResponse<CheckoutCart>> =
        viewModelScope.async {
            val prescriptionFulfillmentIds = cartItems.prescriptionFulfillmentIds
            // For example, one OTC item plus prescriptions gives true.
            val isOTCOrder = cartItems.otcItems.isNotEmpty()

            performanceMonitor.startTraceSpan(cartCreationSpan)
            return@async createCartUseCase.createCart(prescriptionFulfillmentIds, cartItems, isOTCOrder).also {
                performanceMonitor.stopTraceSpan(cartCreationSpan)
                // Tags the parent span with the created cart's uuid, or a blank value when
                // creation did not succeed.
                checkoutStartSpan.addAttributes(mapOf("cart_uuid" to (if (it is DataResponse.Success) it.data.uuid else "")))
            }
        }

    private fun getDeferredAccountResponse(
        cartIdRequirementCheckSpan: PerformanceSpan
    ): Deferred<DataResponse<AccountDetail?>> =
        viewModelScope.async {
            // This span covers only the account fetch.
            performanceMonitor.startTraceSpan(cartIdRequirementCheckSpan)
            return@async fetchAccountUseCase().also {
                performanceMonitor.stopTraceSpan(cartIdRequirementCheckSpan)
            }
        }

    private fun handleCreatingEmptyCartError() {
        // Only reports the error. Nothing is shown to the user from here.
        val throwable = IllegalStateException("attempted_to_create_cart_with_empty_item_list")
        errorReporter.reportError(throwable)
    }

    private fun showEssentialsPage() {
        viewModelScope.safeLaunch(errorReporter) {
            // The V3 page is sent when the flag is enabled, otherwise V2. Either way it is sent on
            // the navigation channel from its own coroutine.
            val shouldShowEssentialsV2 = featureFlagProvider.isFeatureEnabled(EssentialsUIV2)

            if (shouldShowEssentialsV2) {
                val navDirection = MainFragmentDirections.navigateToUpsellEssentialsPageV3()
                navigationChannel.send(navDirection)
            } else {
                val navDirection = MainFragmentDirections.navigateToUpsellEssentialsPageV2()
                navigationChannel.send(navDirection)
            }
        }
    }

    /**
     * copy keeps cartItems as they are, so the cart collector and this method never overwrite each
     * other's field.
     */
    private fun showProgressBar(shouldShow: Boolean) {
        _viewState.value =
            _viewState.value.copy(showProgressBar = shouldShow)
    }
}
