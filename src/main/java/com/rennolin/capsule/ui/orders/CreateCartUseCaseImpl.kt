/*
 * Creates a cart from the current user's ids and the cart contents, then acts on the repository's
 * reply. On success it sets up checkout analytics with the cart and server result and sends a
 * checkout destination; on error it sends an alert text. The two methods share no state, so the
 * caller must pass createCart's result into handleCreateCartResponse.
 */
package com.rennolin.capsule.ui.orders

import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.main.MainFragmentDirections
import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.CartRepository
import com.module.api.data.UserProvider
import com.module.api.data.utils.utils.UIText
import com.module.api.data.utils.utils.toUIText
import com.module.core.models.CartItems
import com.module.core.models.CreateCartRequest
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel

class CreateCartUseCaseImpl(
    private val cartRepository: CartRepository,
    private val userProvider: UserProvider,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker,
) : CreateCartUseCase {

    /**
     * Returns whatever the repository yields. Null account or user ids become empty strings via
     * orEmpty instead of failing. OTC items are attached only when hasOtcItems is true: with
     * hasOtcItems false, otcItems is null even if cartItems holds some.
     */
    override suspend fun createCart(
        fulfillmentIds: List<String>,
        cartItems: CartItems,
        hasOtcItems: Boolean,
    ) = cartRepository.createCart(
        request = CreateCartRequest(
            accountId = userProvider.accountId.orEmpty(),
            userId = userProvider.userId.orEmpty(),
            prescriptionItemIds = fulfillmentIds,
            otcItems = cartItems.otcItems.takeIf { hasOtcItems },
        ),
    )

    override suspend fun handleCreateCartResponse(
        createCartResponse: DataResponse<CheckoutCart>,
        cartItems: CartItems,
        photoIDVerificationStatus: PhotoIDVerificationStatus?,
        requestAllergyInformation: Boolean,
        showTermsOfService: Boolean,
        shouldNotRequireSignature: Boolean,
        navigationChannel: Channel<NavDirections>,
        alertMessageChannel: Channel<UIText>,
    ) {
        when (createCartResponse) {
            is DataResponse.Success -> {
                // Runs before the send, so tracker setup is finished by the time the destination
                // is handed over.
                checkoutAnalyticsTracker.initialize(cartItems, createCartResponse.data)
                // A null photo ID status is passed as UNKNOWN. send suspends until the channel can
                // accept the destination, so this call may wait on the collector.
                navigationChannel.send(
                    MainFragmentDirections.navigateToCheckout(
                        checkoutCart = createCartResponse.data,
                        cartItems = cartItems,
                        photoIDVerificationStatus = photoIDVerificationStatus ?: PhotoIDVerificationStatus.UNKNOWN,
                        requestAllergyInformation = requestAllergyInformation,
                        showTermsOfService = showTermsOfService,
                        shouldNotRequireSignature = shouldNotRequireSignature,
                    ),
                )
            }
            is DataResponse.Error -> {
                // The alert text comes from toUIText applied to the error message, with the
                // create-cart failure string supplied as its resource argument.
                alertMessageChannel.send(
                    createCartResponse.errorMessage.toUIText(R.string.err_create_cart_failed),
                )
            }
        }
    }
}
