/*
 * Stand-in for Stripe's Android SDK (com.stripe:payments-core, not reachable here): the card that
 * CardInputWidget reads and Stripe.createCardToken tokenizes, and the token it hands back.
 */
package com.stripe.android.model

class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null,
    val postalCode: String? = null,
) {
    override fun toString() = "CardParams(last4=${number.takeLast(4)}, exp=$expMonth/$expYear)"

    companion object {
        /** The brand by the number's leading digits; "unknown" when none matches. */
        internal fun brand(number: String): String {
            val digits = number.filter(Char::isDigit)
            val two = digits.take(2).toIntOrNull() ?: 0
            val four = digits.take(4).toIntOrNull() ?: 0
            return when {
                digits.startsWith("4") -> "visa"
                two in 51..55 || four in 2221..2720 -> "mastercard"
                two == 34 || two == 37 -> "amex"
                digits.startsWith("6011") || two == 65 || (digits.take(3).toIntOrNull() ?: 0) in 644..649 -> "discover"
                else -> "unknown"
            }
        }

        internal fun cvcLength(number: String) = if (brand(number) == "amex") 4 else 3

        /** 15 digits for American Express, 16 for the others, and a valid Luhn checksum. */
        internal fun isValidNumber(number: String): Boolean {
            val digits = number.filter(Char::isDigit)
            if (digits.length != number.count { !it.isWhitespace() }) return false
            if (digits.length != (if (brand(digits) == "amex") 15 else 16)) return false
            val sum = digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }
    }
}

class Token(val id: String)
