/*
 * Formats US-dollar amounts for display with the US currency format, from either whole cents or
 * dollars.
 */
package com.module.bff.util

import java.text.NumberFormat
import java.util.Locale

/** {@exclude} */
object CurrencyUtils {
  private const val CENTS_PER_DOLLAR = 100.0

  fun convertCentsToDollarString(priceInCents: Int): String {
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    // Dividing by a Double avoids integer truncation: 1999 becomes 19.99 and prints "$19.99".
    return format.format(priceInCents / CENTS_PER_DOLLAR)
  }

  fun convertDollarsToDollarString(priceInDollars: Float): String {
    val format = NumberFormat.getCurrencyInstance(Locale.US)
    return format.format(priceInDollars)
  }
}
