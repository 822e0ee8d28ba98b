/*
 * Stand-in for Stripe's Android SDK (com.stripe:payments-core, not reachable here): the card entry
 * field. Four plain text fields (card number, MM/YY, CVC, ZIP); cardParams is what was typed, or
 * null while the card is incomplete or invalid.
 */
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import java.time.YearMonth

class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val numberField = field("Card number", 2f)
    private val expiryField = field("MM/YY", 1f)
    private val cvcField = field("CVC", 1f)
    private val postalCodeField = field("ZIP", 1f)

    init {
        orientation = HORIZONTAL
    }

    fun setPostalCodeEnabled(enabled: Boolean) {
        postalCodeField.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    val cardParams: CardParams?
        get() {
            val number = numberField.text.toString().filterNot(Char::isWhitespace)
            val expiry = Regex("""(\d{1,2})\s*/?\s*(\d{2})""").matchEntire(expiryField.text.toString().trim()) ?: return null
            val month = expiry.groupValues[1].toInt()
            val year = 2000 + expiry.groupValues[2].toInt()
            val cvc = cvcField.text.toString().trim()
            val postalCode = postalCodeField.text.toString().trim()
            val complete = CardParams.isValidNumber(number) &&
                month in 1..12 && YearMonth.of(year, month) >= YearMonth.now() &&
                cvc.length == CardParams.cvcLength(number) && cvc.all(Char::isDigit) &&
                (postalCodeField.visibility != View.VISIBLE || postalCode.isNotEmpty())
            if (!complete) return null
            return CardParams(number, month, year, cvc, postalCode.ifEmpty { null })
        }

    /**
     * These are plain EditTexts. Unlike Stripe's widget, nothing here groups the card number with
     * spaces, inserts the slash into MM/YY, or moves focus to the next field once one is full.
     */
    private fun field(hint: String, weight: Float) = EditText(context).also {
        it.hint = hint
        it.contentDescription = hint
        it.inputType = if (hint == "MM/YY") InputType.TYPE_CLASS_DATETIME else InputType.TYPE_CLASS_NUMBER
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }
}
