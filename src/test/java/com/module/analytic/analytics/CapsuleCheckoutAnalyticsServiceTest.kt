/*
 * Drives CapsuleCheckoutAnalyticsService through a tracker that appends every event to events, so
 * the test reads what was tracked in call order. The service is given a cart and an empty order
 * history before the two checkout events are tracked.
 */
package com.module.analytic.analytics

import com.module.core.models.CartItems
import com.module.core.models.OrderHistory
import com.module.core.models.account.Account
import com.module.core.models.cart.CheckoutCart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CapsuleCheckoutAnalyticsServiceTest {

    private val events = mutableListOf<AnalyticsEvent>()
    private val service = CapsuleCheckoutAnalyticsService(object : AnalyticsTracker {
        override fun setUserInfo(account: Account) = Unit
        override fun flush() = Unit
        override fun trackEvent(analyticsEvent: AnalyticsEvent) { events += analyticsEvent }
        override fun updateTraits(attributes: Map<String, Any>) = Unit
    })

    private val cart = CheckoutCart(
        id = "cart-7", uuid = "uuid", accountId = "acc", source = null, showPrice = true,
        subtotalInDollars = 12.5f, creditsAppliedInDollars = 0f, taxInDollars = 0f, totalInDollars = 14.99f,
        verifyId = false, tip = 2f, prescriptionCartItems = emptyList(), deliveryAddress = null,
        paymentMethod = null, deliveryMethod = null, otcCartItems = emptyList(),
    )

    @Test
    fun `checkout events carry the cart id, amounts in cents and the first order flag`() {
        // Before initialize runs, the service reports itself uninitialized.
        assertFalse(service.isInitialized())
        service.initialize(CartItems(emptySet()), cart)
        service.setOrderHistory(OrderHistory(emptyList(), emptyList()))
        service.trackViewedCheckout()
        service.trackSubmitOrder()

        assertTrue(service.isInitialized())
        // Destructuring takes the first two tracked events and throws if fewer than two were
        // recorded.
        val (viewed, submitted) = events
        assertEquals("View Checkout", viewed.eventName)
        assertEquals("cart-7", viewed.properties["cart_id"])
        // Amounts are the cart's dollars times 100, as strings: subtotal 12.5 gives "1250", total
        // 14.99 gives "1499" and tip 2 gives "200".
        assertEquals("1250", viewed.properties["subtotal"])
        assertEquals("1499", viewed.properties["total"])
        assertEquals("200", viewed.properties["tip_amount"])
        // With no past orders in the history, this order counts as the first.
        assertEquals(true, viewed.properties["first_time_order"])
        assertEquals(SubmitOrderEvent::class, submitted::class)
        // The cart has no delivery method and no items, yet the submit event names
        // CAPSULE_SAME_DAY_METHOD and an empty item list.
        assertEquals(CAPSULE_SAME_DAY_METHOD, (submitted as SubmitOrderEvent).deliveryMethod)
        assertEquals("", submitted.itemNames)
    }
}
