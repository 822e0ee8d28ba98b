/*
 * Declares the server-side checkout cart calls, each returning its result in a DataResponse.
 * createCart and placeOrder take request objects with no cartId. The other six calls need the id
 * of an existing cart and each return a CheckoutCart, so a cart must be created before them.
 * placeOrder returns an OrderDetail instead.
 */
package com.module.api.data

import com.module.core.models.CreateCartRequest
import com.module.core.models.OrderDetail
import com.module.core.models.PlaceOrderRequest
import com.module.core.models.SetCartDeliveryAddressRequest
import com.module.core.models.SetCartDeliveryMethodRequest
import com.module.core.models.SetCartPaymentMethodRequest
import com.module.core.models.SetCartTipAmountRequest
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse

interface CartRepository {
    suspend fun createCart(request: CreateCartRequest): DataResponse<CheckoutCart>
    suspend fun fetchCart(cartId: String): DataResponse<CheckoutCart>
    suspend fun removeItemFromCart(cartId: String, itemId: String): DataResponse<CheckoutCart>
    /**
     * Each of the four setters takes a typed request body and returns the whole cart, so callers
     * can refresh their state from the response.
     */
    suspend fun setDeliveryAddress(
        cartId: String,
        request: SetCartDeliveryAddressRequest
    ): DataResponse<CheckoutCart>

    suspend fun setDeliveryMethod(
        cartId: String,
        request: SetCartDeliveryMethodRequest
    ): DataResponse<CheckoutCart>

    suspend fun setPaymentMethod(
        cartId: String,
        request: SetCartPaymentMethodRequest
    ): DataResponse<CheckoutCart>

    suspend fun setTipAmount(
        cartId: String,
        request: SetCartTipAmountRequest
    ): DataResponse<CheckoutCart>

    suspend fun placeOrder(placeOrderRequest: PlaceOrderRequest): DataResponse<OrderDetail>


}
