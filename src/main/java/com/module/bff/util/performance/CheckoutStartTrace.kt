/*
 * Trace for the checkout start span as a whole.
 */
package com.module.bff.util.performance

object CheckoutStartTrace : Trace {
    override val name = "Checkout Start"
}
