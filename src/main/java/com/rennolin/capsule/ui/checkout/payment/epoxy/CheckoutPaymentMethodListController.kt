/*
 * Turns the payment selection state into an Epoxy list with one row per saved card, marking the
 * card equal to the chosen one, and then an add-card button. Card rows and the button both report
 * clicks to the one listener passed in at construction.
 */
package com.rennolin.capsule.ui.checkout.payment.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.checkout.payment.CheckoutPaymentMethodSelectionViewState
import com.rennolin.capsule.ui.epoxy.AddItemEpoxyModel_
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CreditCard

class CheckoutPaymentMethodListController(
    private val listItemClickListener: PaymentListItemClickListener
) :
    TypedEpoxyController<CheckoutPaymentMethodSelectionViewState>() {

    /**
     * Runs on each setData call and rebuilds the whole list from the given state.
     */
    override fun buildModels(data: CheckoutPaymentMethodSelectionViewState) {
        // When showContent is false no models are added, so the list renders empty.
        if (!data.showContent) {
            return
        }

        data.creditCards.forEach { creditCard ->
            addCreditCardModel(creditCard, data.selectedCard)
        }
        // Added after the card loop, so the button is always the last row, even when there are no
        // saved cards.
        addNewCardButtonModel()
    }

    private fun addCreditCardModel(creditCard: CreditCard, selectedCard: CreditCard?) {
        CreditCardCheckoutEpoxyModel_()
            .id(creditCard.id)
            .creditCard(creditCard)
            .listItemClickListener(listItemClickListener)
            .also {
                // Compares with ==, so CreditCard's equals decides which row is marked; a null
                // selectedCard marks no row.
                it.isCardSelected = creditCard == selectedCard
            }
            .addTo(this)
    }

    private fun addNewCardButtonModel() {
        AddItemEpoxyModel_()
            .id(NEW_CARD_BUTTON)
            .text(UIText.ResourceText(R.string.add_a_new_payment))
            .clickListener { listItemClickListener.onNewCardButtonClicked() }
            .addTo(this)
    }

    companion object {
        /**
         * Fixed Epoxy ID for the button row, kept apart from the card rows, which use each card's
         * id.
         */
        const val NEW_CARD_BUTTON = "NewCardButton"
    }
}
