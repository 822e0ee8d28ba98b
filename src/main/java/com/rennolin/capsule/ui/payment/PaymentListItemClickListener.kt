/*
 * Callbacks that a payment list raises when a card is added, selected or deleted, and when
 * scrolling is turned on or off.
 */
package com.rennolin.capsule.ui.payment

import com.module.core.models.CreditCard

interface PaymentListItemClickListener {

    fun onNewCardButtonClicked()
    fun setAllowScroll(allowScrolling: Boolean)
    fun onCreditCardClicked(creditCard: CreditCard)
    fun deleteCreditCardClicked(creditCard: CreditCard)

}
