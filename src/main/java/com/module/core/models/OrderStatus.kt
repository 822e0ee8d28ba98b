/*
 * Lists the order states, each paired with a numeric progress step.
 */
package com.module.core.models

enum class OrderStatus(val step: Int) {
    RECEIVED(0),
    PROCESSING(1),
    PREPARING(2),
    DELIVERING(3),
    DELIVERED(4),
    /**
     * POSTPONED reuses step 0, the same step as RECEIVED.
     */
    POSTPONED(0),
}
