/*
 * Holds the two UI flags toggled around a card save; the defaults describe an idle, enabled form.
 */
package com.rennolin.capsule.ui.createpayment

data class CreatePaymentMethodViewState(
    val showProgressBar: Boolean = false,
    val saveButtonEnabled: Boolean = true
)
