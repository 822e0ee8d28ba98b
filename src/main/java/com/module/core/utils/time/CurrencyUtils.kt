/*
 * Converts between cents and dollars and formats dollar amounts as US currency text with the US
 * locale.
 */
package com.module.core.utils.time

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.round

object CurrencyUtils {

    private const val CENTS_PER_DOLLAR = 100.0

    /**
     * Dividing by a double keeps the fraction, so 1999 cents becomes 19.99 and formats as
     * "$19.99".
     */
    fun convertCentsToDollarString(priceInCents: Int): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(priceInCents / CENTS_PER_DOLLAR)

    fun convertDollarsToDollarString(priceInDollars: Float): String =
        NumberFormat.getCurrencyInstance(Locale.US).format(priceInDollars)

    fun convertDollarsToCentsString(amount: Float?): String? = amount?.let {
        // Round so float values like 0.29 don't truncate to one cent less
        round(amount * CENTS_PER_DOLLAR).toInt().toString()
    }

    /**
     * The receiver is never null here, so the result is a digit string such as "29" for 0.29f,
     * never "null".
     */
    fun Float.toCentsString() = convertDollarsToCentsString(this).toString()
}
