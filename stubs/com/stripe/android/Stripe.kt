/*
 * Stand-in for Stripe's Android SDK (com.stripe:payments-core; Stripe's servers can't be reached
 * here): card tokens. createCardToken checks the card as Stripe's tokenization would (number
 * checksum, expiry, CVC) and hands out a token that names the card's brand, last four digits and
 * expiry, tok_<brand>_<last4>_<month>_<year>_<random>, which is what the BFF stand-in stores as
 * the saved card. No charge is ever made.
 */
package com.stripe.android

import android.content.Context
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.security.SecureRandom
import java.time.YearMonth

interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)

    fun onError(e: Exception)
}

class Stripe(context: Context, private val publishableKey: String) {
    private val random = SecureRandom()

    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>,
    ) {
        val problem = when {
            publishableKey.isBlank() -> "Invalid Publishable Key: set the payment environment's key."
            !CardParams.isValidNumber(cardParams.number) -> "Your card number is incorrect."
            cardParams.expMonth !in 1..12 -> "Your card's expiration month is invalid."
            YearMonth.of(cardParams.expYear, cardParams.expMonth) < YearMonth.now() -> "Your card's expiration year is invalid."
            cardParams.cvc?.length != CardParams.cvcLength(cardParams.number) -> "Your card's security code is invalid."
            else -> null
        }
        if (problem != null) return callback.onError(IllegalArgumentException(problem))
        val number = cardParams.number.filter(Char::isDigit)
        val suffix = (1..12).map { TOKEN_LETTERS[random.nextInt(TOKEN_LETTERS.length)] }.joinToString("")
        val id = "tok_${CardParams.brand(number)}_${number.takeLast(4)}_${"%02d".format(cardParams.expMonth)}_${cardParams.expYear}_$suffix"
        callback.onSuccess(Token(id))
    }

    private companion object {
        // No vowels and no digits, so the random part never reads as a brand or a card number.
        const val TOKEN_LETTERS = "BCDFGHJKLMNPQRSTVWXZ"
    }
}
