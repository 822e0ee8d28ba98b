/*
 * Trace for cart creation during checkout start.
 */
package com.module.bff.util.performance

object CartCreationTrace : Trace {
    override val name = "Checkout Start - Cart Creation"
}
