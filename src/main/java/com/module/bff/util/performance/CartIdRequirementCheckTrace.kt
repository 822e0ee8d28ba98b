/*
 * Trace for the cart ID requirement check at checkout start.
 */
package com.module.bff.util.performance

object CartIdRequirementCheckTrace : Trace {
    override val name = "Checkout Start - Cart ID Requirement Check"
}
