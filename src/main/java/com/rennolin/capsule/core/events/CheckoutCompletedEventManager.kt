package com.rennolin.capsule.core.events

import com.module.core.models.OrderDetail
import kotlinx.coroutines.channels.Channel

/**
 * Checkout completed event, triggered when an order has been completed.
 */
class CheckoutCompletedEventManager {
    /**
     * Rendezvous: send suspends until a receiver takes the order, and each order reaches one
     * receiver.
     */
    val checkoutCompletedEvents = Channel<OrderDetail>(Channel.RENDEZVOUS)

    suspend fun onCheckoutCompleted(orderDetail: OrderDetail) {
        checkoutCompletedEvents.send(orderDetail)
    }
}
