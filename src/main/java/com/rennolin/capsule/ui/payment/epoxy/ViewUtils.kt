/*
 * Picks the drawable shown for a credit card from its brand name, with a generic card icon for any
 * other brand.
 */
package com.rennolin.capsule.ui.payment.epoxy

import com.rennolin.capsule.R
import com.module.core.models.CreditCard
import com.module.core.models.CreditCardBrand

private fun getIconForBrand(brand: CreditCardBrand?): Int {
    return when (brand) {
        CreditCardBrand.Visa -> R.drawable.ic_cc_visa
        CreditCardBrand.AmericanExpress -> R.drawable.ic_cc_american_express
        CreditCardBrand.Mastercard -> R.drawable.ic_cc_mastercard
        else -> R.drawable.ic_credit_card
    }
}

/**
 * A brand name that matches no CreditCardBrand gives null, which falls to the else branch.
 */
val CreditCard.iconDrawable: Int
    get() = getIconForBrand(
        CreditCardBrand.values().firstOrNull { it.brandName == this.brandName }
    )
