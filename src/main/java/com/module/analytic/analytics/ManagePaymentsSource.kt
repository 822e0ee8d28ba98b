package com.module.analytic.analytics

/**
 * Source screen for managing payments, with its analytics key.
 */
enum class ManagePaymentsSource(val analyticsKey: String) {
    CHECKOUT("Checkout"),
    /**
     * The reported key here is "Account", not the constant's name.
     */
    YOUR_ACCOUNT("Account")
}
