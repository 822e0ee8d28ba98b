/*
 * Immutable state for the checkout payment screen: flags for which section is visible, the saved
 * cards, the chosen card and any error to show.
 */
package com.rennolin.capsule.ui.checkout.payment

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.CreditCard

data class CheckoutPaymentMethodSelectionViewState(
    val showProgressBar: Boolean = false,
    val showContent: Boolean = false,
    val showErrorMessage: Boolean = false,
    val creditCards: List<CreditCard> = emptyList(),
    val selectedCard: CreditCard? = null,
    val errorDisplayModel: ErrorDisplayModel? = null
) {
    /**
     * Set at construction, so each copy() recomputes it from its own selectedCard.
     */
    val continueEnabled: Boolean = selectedCard != null
}
