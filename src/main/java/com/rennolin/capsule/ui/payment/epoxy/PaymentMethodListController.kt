/*
 * Turns a PaymentMethodSelectionViewState into Epoxy rows: one row per credit card, then an
 * add-new-card button, with all clicks going to the listener given at construction.
 * TypedEpoxyController calls buildModels with the state that was set on it.
 */
package com.rennolin.capsule.ui.payment.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.epoxy.AddItemEpoxyModel_
import com.rennolin.capsule.ui.payment.PaymentListItemClickListener
import com.rennolin.capsule.ui.payment.PaymentMethodSelectionViewState
import com.module.api.data.utils.utils.UIText
import com.module.core.models.CreditCard

class PaymentMethodListController(
    private val listItemClickListener: PaymentListItemClickListener
) : TypedEpoxyController<PaymentMethodSelectionViewState>() {

    companion object {
        const val EMPTY_CREDIT_CARD_LIST = "EmptyCreditCardList"
        const val NEW_CARD_BUTTON = "NewCardButton"
    }

    override fun buildModels(data: PaymentMethodSelectionViewState) {
        // When showContent is false nothing is added, not even the add-card button.
        if (!data.showContent) return

        data.creditCards.forEach { creditCard ->
            addCreditCardModel(creditCard)
        }

        // Added after the cards so it ends the list; with no cards it is the only row.
        addNewCardButtonModel()
    }

    private fun addCreditCardModel(creditCard: CreditCard) {
        CreditCardEpoxyModel_()
            .id(creditCard.id)
            .creditCard(creditCard)
            .listItemClickListener(listItemClickListener)
            .addTo(this)
    }

    private fun addNewCardButtonModel() {
        AddItemEpoxyModel_()
            .id(NEW_CARD_BUTTON)
            .text(UIText.ResourceText(R.string.add_a_new_payment))
            .clickListener { listItemClickListener.onNewCardButtonClicked() }
            .addTo(this)
    }
}
