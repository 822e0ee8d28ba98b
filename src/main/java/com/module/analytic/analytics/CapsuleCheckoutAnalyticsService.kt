/*
 * Turns checkout steps into analytics events sent through the injected tracker, adding cart,
 * pricing and first-order data to each. initialize stores the cart items and the priced cart in an
 * immutable snapshot. updateCart and trackSelectedDeliveryWindow replace that snapshot with
 * copies, so later events report the latest cart and chosen window. setOrderHistory sets the
 * first-order flag that several events carry. initialize must run before any method that reads the
 * snapshot; of those methods, only trackViewedPaymentSelection checks first.
 */
package com.module.analytic.analytics

import com.module.core.DeliveryWindowsForDay
import com.module.core.models.CartItems
import com.module.core.models.DeliveryWindow
import com.module.core.models.OrderHistory
import com.module.core.models.cart.CheckoutCart
import com.module.core.models.common.DataResponse
import com.module.core.utils.time.CurrencyUtils.toCentsString

class CapsuleCheckoutAnalyticsService(private val analyticsTracker: AnalyticsTracker) : CheckoutAnalyticsTracker {
    /**
     * Stays false until setOrderHistory runs or a caller sets it, so events sent earlier report
     * firstTimeOrder as false.
     */
    override var firstTimeOrder: Boolean = false

    /**
     * Reading this before initialize throws UninitializedPropertyAccessException, which is why
     * callers must initialize before any event that uses cartId, cart items or prices.
     */
    private lateinit var checkoutState: CheckoutAnalyticsState

    /**
     * Builds a fresh snapshot, so any delivery window chosen earlier is reset to the state's
     * default.
     */
    override fun initialize(cartItems: CartItems, checkoutCart: CheckoutCart) {
        checkoutState = CheckoutAnalyticsState(cartItems = cartItems, checkoutCart = checkoutCart)
    }

    override fun isInitialized(): Boolean = this::checkoutState.isInitialized

    /**
     * Keeps the cart items and selected window and swaps in only the repriced cart; copy reads the
     * old snapshot, so this also throws before initialize.
     */
    override fun updateCart(checkoutCart: CheckoutCart) {
        checkoutState = checkoutState.copy(checkoutCart = checkoutCart)
    }

    /**
     * firstTimeOrder becomes true only when the history reports no orders.
     */
    override fun setOrderHistory(orderHistory: OrderHistory) {
        firstTimeOrder = !orderHistory.hasOrders
    }

    override fun trackBeginCheckout() {
        analyticsTracker.trackEvent(BeginCheckoutEvent(checkoutState.cartId))
    }

    override fun trackViewedAddAddress() {
        analyticsTracker.trackEvent(
            ViewedAddAddressAnalyticsEvent(
                cartId = checkoutState.cartId,
                firstTimeOrder = firstTimeOrder,
                source = CreateEditLocation.CHECKOUT
            )
        )
    }

    override fun trackViewedDeliveryAddresses() {
        analyticsTracker.trackEvent(
            ViewedCheckoutDeliveryAddressEvent(
                cartId = checkoutState.cartId,
                prescriptionFulfillmentIds = checkoutState.cartItems.prescriptionFulfillmentIds,
                firstTimeOrder = firstTimeOrder,
                subtotal = checkoutState.checkoutCart.subtotalPrice,
                total = checkoutState.checkoutCart.totalPrice
            )
        )
    }

    /**
     * Subtotal and total are dollar amounts turned into strings by toCentsString, while the tip is
     * passed on as tipInCents unchanged.
     */
    override fun trackViewedCheckout() {
        analyticsTracker.trackEvent(
            ViewedCheckoutEvent(
                cartId = checkoutState.cartId,
                firstTimeOrder = firstTimeOrder,
                subtotal = checkoutState.checkoutCart.subtotalInDollars.toCentsString(),
                total = checkoutState.checkoutCart.totalInDollars.toCentsString(),
                patientMedicationIds = checkoutState.cartItems.patientMedicationIds,
                tipAmount = checkoutState.checkoutCart.tipInCents
            )
        )
    }

    override fun trackAddedDeliveryAddress() {
        analyticsTracker.trackEvent(AddedDeliveryAddressEvent(source = CreateEditLocation.CHECKOUT))
    }

    /**
     * The only snapshot reader that checks initialization, so it can run before initialize and
     * then sends a null cartId instead of throwing.
     */
    override fun trackViewedPaymentSelection(source: ManagePaymentsSource) {
        analyticsTracker.trackEvent(
            ViewedManagePaymentsEvent(
                cartId = if (this::checkoutState.isInitialized) checkoutState.cartId else null,
                firstTimeOrder = firstTimeOrder,
                source = source
            )
        )
    }

    override fun trackViewedAddCreditCard(source: ManagePaymentsSource) {
        analyticsTracker.trackEvent(ViewedAddCreditCardEvent(source = source))
    }

    override fun trackAddedCreditCard(source: ManagePaymentsSource) {
        analyticsTracker.trackEvent(AddedCreditCardEvent(source = source))
    }

    override fun trackFailedToAddCreditCard(error: DataResponse.Error) {
        // Only the error code and message are forwarded.
        analyticsTracker.trackEvent(FailedToAddCreditCardEvent(error.errorCode, error.errorMessage))
    }

    /**
     * Reports the window last chosen through trackSelectedDeliveryWindow, or the snapshot's
     * default if none was chosen since initialize.
     */
    override fun trackViewedCheckoutDeliveryWindows(availableWindows: List<DeliveryWindowsForDay>) {
        analyticsTracker.trackEvent(
            ViewedCheckoutDeliveryWindowsEvent.fromDeliveryWindowsList(
                selectedWindow = checkoutState.selectedDeliveryWindow,
                availableWindows = availableWindows,
                cartId = checkoutState.cartId
            )
        )
    }

    override fun trackSelectedDeliveryWindow(deliveryWindow: DeliveryWindow) {
        // The snapshot is updated first so that later calls such as
        // trackViewedCheckoutDeliveryWindows see this window; the event itself takes the window
        // from the argument.
        checkoutState = checkoutState.copy(selectedDeliveryWindow = deliveryWindow)

        analyticsTracker.trackEvent(
            SelectedDeliveryWindowEvent.fromDeliveryWindow(
                selectedWindow = deliveryWindow,
                cartId = checkoutState.cartId
            )
        )
    }

    override fun trackSubmitOrder() {
        // OTC names come from the keys of the otcItems map and prescription names from the
        // prescriptions list, each joined with commas.
        val orderOtcItem = checkoutState.cartItems.otcItems.keys.map { it.name }.joinToString(",")
        val orderRxItem = checkoutState.cartItems.prescriptions.map { it.name }.joinToString(",")

        // Adds the joining comma only when both lists have names, so there is no stray leading or
        // trailing comma: OTC names A and B with prescription C give "A,B,C", OTC only gives
        // "A,B", prescriptions only give "C", and an empty cart gives an empty string.
        val items = if (orderOtcItem.isNotEmpty() && orderRxItem.isNotEmpty()) {
            "$orderOtcItem,$orderRxItem"
        } else if (orderOtcItem.isEmpty()) {
            if (orderRxItem.isNotEmpty()) orderRxItem else ""
        } else {
            orderOtcItem
        }
        analyticsTracker.trackEvent(
            SubmitOrderEvent(
                cartId = checkoutState.cartId,
                subtotal = checkoutState.checkoutCart.subtotalInDollars.toCentsString(),
                total = checkoutState.checkoutCart.totalInDollars.toCentsString(),
                patientMedicationIds = checkoutState.cartItems.patientMedicationIds,
                prescriptionFulfillmentIds = checkoutState.cartItems.prescriptionFulfillmentIds,
                deliveryMethod = CAPSULE_SAME_DAY_METHOD,
                firstTimeOrder = firstTimeOrder,
                itemCount = checkoutState.cartItems.prescriptionItemCount,
                otcCount = checkoutState.cartItems.otcItemCount,
                tipAmount = checkoutState.checkoutCart.tipInCents,
                itemNames = items
            )
        )
        // Flushes the tracker right after the submit event; no other method here flushes.
        analyticsTracker.flush()
    }

    /**
     * Same payload as trackSubmitOrder plus the orderId, but without item names.
     */
    override fun trackOrderSuccessful(orderId: String) {
        analyticsTracker.trackEvent(
            OrderSuccessfulEvent(
                cartId = checkoutState.cartId,
                subtotal = checkoutState.checkoutCart.subtotalInDollars.toCentsString(),
                total = checkoutState.checkoutCart.totalInDollars.toCentsString(),
                patientMedicationIds = checkoutState.cartItems.patientMedicationIds,
                prescriptionFulfillmentIds = checkoutState.cartItems.prescriptionFulfillmentIds,
                deliveryMethod = CAPSULE_SAME_DAY_METHOD,
                orderId = orderId,
                firstTimeOrder = firstTimeOrder,
                itemCount = checkoutState.cartItems.prescriptionItemCount,
                otcCount = checkoutState.cartItems.otcItemCount,
                tipAmount = checkoutState.checkoutCart.tipInCents
            )
        )
    }

    /**
     * Unlike the submit and success events, subtotal and total come from subtotalPrice and
     * totalPrice rather than from toCentsString, and no tip amount is sent.
     */
    override fun trackOrderFailed() {
        analyticsTracker.trackEvent(
            OrderFailedEvent(
                cartId = checkoutState.cartId,
                subtotal = checkoutState.checkoutCart.subtotalPrice,
                total = checkoutState.checkoutCart.totalPrice,
                patientMedicationIds = checkoutState.cartItems.patientMedicationIds,
                prescriptionFulfillmentIds = checkoutState.cartItems.prescriptionFulfillmentIds,
                deliveryMethod = CAPSULE_SAME_DAY_METHOD,
                firstTimeOrder = firstTimeOrder,
                itemCount = checkoutState.cartItems.prescriptionItemCount,
                otcCount = checkoutState.cartItems.otcItemCount
            )
        )
    }

    /**
     * Carries counts, prices and tip but no cartId or firstTimeOrder.
     */
    override fun trackViewedCart() {
        analyticsTracker.trackEvent(
            ViewedCartAnalyticsEvent(
                itemCount = checkoutState.cartItems.prescriptionItemCount,
                otcCount = checkoutState.cartItems.otcItemCount,
                subtotal = checkoutState.checkoutCart.subtotalInDollars.toCentsString(),
                total = checkoutState.checkoutCart.totalInDollars.toCentsString(),
                tipAmount = checkoutState.checkoutCart.tipInCents
            )
        )
    }

    /**
     * Sends the event only for a first-time order with at least one prescription; an OTC-only cart
     * sends nothing.
     */
    override fun trackFirstRxOrder() {
        if (firstTimeOrder) {
            if (checkoutState.cartItems.prescriptions.isNotEmpty())
                analyticsTracker.trackEvent(PlacedFirstRXOrder)
        }
    }

    override fun trackDeletedCreditCardEvent(source: ManagePaymentsSource) {
        analyticsTracker.trackEvent(DeletedCreditCardAnalyticsEvent(source = source))
    }

    override fun trackViewedTipEducationModal() {
        analyticsTracker.trackEvent(ViewedTipEducationModal)
    }

    /**
     * The tip strings are passed through as given, with no conversion.
     */
    override fun trackViewedTip(tip: String) {
        analyticsTracker.trackEvent(ViewedTip(tip))
    }

    override fun trackUpdatedTip(initialValue: String, finalValue: String) {
        analyticsTracker.trackEvent(UpdatedTip(initialValue, finalValue))
    }

}
