/*
 * Contract for turning cart contents into a checkout cart: createCart sends the request and
 * returns its DataResponse, which the caller then hands to handleCreateCartResponse to navigate
 * onward or report an error through the given channels.
 */
package com.rennolin.capsule.ui.orders

import androidx.navigation.NavDirections
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.channels.Channel

interface CreateCartUseCase {
    suspend fun createCart(
        fulfillmentIds: List<String>,
        cartItems: CartItems,
        hasOtcItems: Boolean,
    ): DataResponse<CheckoutCart>

    /**
     * Results are delivered through the supplied channels rather than returned, so callers must
     * collect from both navigationChannel and alertMessageChannel.
     */
    suspend fun handleCreateCartResponse(
        createCartResponse: DataResponse<CheckoutCart>,
        cartItems: CartItems,
        photoIDVerificationStatus: PhotoIDVerificationStatus?,
        requestAllergyInformation: Boolean,
        showTermsOfService: Boolean,
        shouldNotRequireSignature: Boolean,
        navigationChannel: Channel<NavDirections>,
        alertMessageChannel: Channel<UIText>,
    )
}
