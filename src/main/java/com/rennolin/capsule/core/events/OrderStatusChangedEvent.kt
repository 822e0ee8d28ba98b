package com.rennolin.capsule.core.events

/**
 * Order status changed event, sent when an order has had a change in status.
 */
object OrderStatusChangedEvent : CapsuleEvent
