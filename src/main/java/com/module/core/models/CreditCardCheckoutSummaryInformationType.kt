/*
 * Builds the payment row of a checkout summary from an optional saved card, Android resources and
 * three flags; buildSubtitle turns a present card into a two-line subtitle.
 */
package com.module.core.models

import android.content.res.Resources

fun checkoutSummaryFromCreditCard(
    creditCard: CreditCard?,
    resources: Resources,
    paymentRequired: Boolean,
    showFieldRequired: Boolean,
    paymentIsEnabled: Boolean
): CheckoutSummaryInformationType {
    val icon = R.drawable.ic_credit_card
    val title = resources.getString(
        if (showFieldRequired) R.string.missing_payment else R.string.payment
    )
    // A card wins even when payment is not required; paymentRequired only picks between the
    // no-payment note and the default prompt when there is no card.
    val subtitle = when {
        creditCard != null -> buildSubtitle(creditCard, resources)
        !paymentRequired -> resources.getString(R.string.no_payment_required_subtitle)
        else -> resources.getString(R.string.default_payment_subtitle)
    }
    // For example, paymentIsEnabled true with paymentRequired false still gives a disabled row.
    val isEnabled = paymentIsEnabled && paymentRequired
    return CheckoutSummaryInformationType(
        icon,
        title,
        subtitle,
        null,
        isEnabled,
        paymentRequired,
        showFieldRequired
    )
}

// Brand and last digits on the first line, expiration on the second.
private fun buildSubtitle(creditCard: CreditCard, resources: Resources): String {
    val lines = listOf<String?>(
        "${creditCard.brandName} ${creditCard.lastFourDigits}",
        resources.getString(R.string.card_expires, creditCard.expirationDate)
    )

    return lines.joinToString(separator = "\n")
}
