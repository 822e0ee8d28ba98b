/*
 * Wraps a CreditCard and exposes its brand, last four digits and expiry date for display.
 */
package com.rennolin.capsule.ui.checkout.payment.epoxy

import com.module.core.models.CreditCard

data class CreditCardDisplayModel(val creditCard: CreditCard) {
    companion object {
        fun fromCreditCard(creditCard: CreditCard): CreditCardDisplayModel {
            return CreditCardDisplayModel(creditCard)
        }
    }

    /**
     * Read once when the object is built, as are the two values below.
     */
    val brand = creditCard.brandName
    val last4 = creditCard.lastFourDigits
    val expirationDate = creditCard.expirationDate
}
