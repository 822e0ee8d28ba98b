/*
 * Declares what a checkout analytics implementation must handle: setup with cart items and the
 * checkout cart, order history and cart updates, an initialization check, and a mutable
 * first-order flag. It also declares one method per checkout event, from viewing the cart, through
 * the address, delivery window, tip and card steps, to order submission and its outcome.
 */
package com.module.analytic.analytics

import com.module.core.DeliveryWindowsForDay
import com.module.core.models.CartItems
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderHistory
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse

interface CheckoutAnalyticsTracker {
    // Initialization
    fun initialize(cartItems: CartItems, checkoutCart: CheckoutCart)
    fun setOrderHistory(orderHistory: OrderHistory)
    fun updateCart(checkoutCart: CheckoutCart)

    // State
    fun isInitialized(): Boolean
    var firstTimeOrder: Boolean

    // Checkout Flow Events
    fun trackViewedCart()
    fun trackViewedCheckout()
    fun trackBeginCheckout()
    fun trackFirstRxOrder()

    // Delivery Address Events
    fun trackViewedDeliveryAddresses()
    fun trackAddedDeliveryAddress()
    fun trackViewedAddAddress()

    // Delivery Window Events
    fun trackViewedCheckoutDeliveryWindows(availableWindows: List<DeliveryWindowsForDay>)
    fun trackSelectedDeliveryWindow(deliveryWindow: DeliveryWindow)

    // Tip Educational Events
    fun trackViewedTipEducationModal()
    /**
     * Takes both the starting and the ending tip as strings, so the change can be reported.
     */
    fun trackUpdatedTip(initialValue: String, finalValue: String)
    fun trackViewedTip(tip: String)

    // Credit Card Events
    fun trackViewedAddCreditCard(source: ManagePaymentsSource)
    fun trackViewedPaymentSelection(source: ManagePaymentsSource)
    fun trackAddedCreditCard(source: ManagePaymentsSource)
    /**
     * Unlike the other card methods, this one receives the error response rather than a source.
     */
    fun trackFailedToAddCreditCard(error: DataResponse.Error)
    fun trackDeletedCreditCardEvent(source: ManagePaymentsSource)

    fun trackSubmitOrder()
    /**
     * Only the success event carries an order id; submit and failure take no arguments.
     */
    fun trackOrderSuccessful(orderId: String)
    fun trackOrderFailed()
}
