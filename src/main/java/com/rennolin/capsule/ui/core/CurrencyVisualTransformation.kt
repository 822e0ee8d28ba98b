/*
 * Displays raw digit input as a currency amount whose last two digits are always the decimals.
 * filter strips separators, groups the whole part in threes, left-pads the decimals with zeros,
 * and joins them with the locale's decimal separator. CursorOffsetMapping then maps every offset
 * to the end of the text in both directions.
 */
package com.rennolin.capsule.ui.core

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.DecimalFormat

class CurrencyVisualTransformation : VisualTransformation {
    /**
     * Read once from the default locale, so separators follow the locale at construction time.
     */
    private val symbols = DecimalFormat().decimalFormatSymbols
    private val numberOfDecimals = 2

    override fun filter(text: AnnotatedString): TransformedText {
        val groupingSeparator = symbols.groupingSeparator
        val decimalSeparator = symbols.decimalSeparator
        val zero = symbols.zeroDigit

        // Drops separators before counting digits, so typed separators never shift the two-decimal
        // split.
        val originalString = text.text
            .replace(decimalSeparator.toString(), "")
            .replace(groupingSeparator.toString(), "")

        // Example with ',' grouping and '.' decimal: "123456" keeps "1234", which reversed and
        // chunked gives "432" and "1", so the whole part is "1,234"; two or fewer digits leave it
        // empty, hence "0".
        val wholePart = originalString.dropLast(numberOfDecimals)
            .reversed()
            .chunked(3)
            .joinToString(groupingSeparator.toString())
            .reversed()
            .ifEmpty { zero.toString() }

        val decimalPart = originalString
            .takeLast(numberOfDecimals)
            .let {
                // Short input is padded on the left: "5" becomes "05", so "5" shows as "0.05" and
                // empty input as "0.00".
                if (it.length != numberOfDecimals) {
                    zero.toString().repeat(numberOfDecimals - it.length) + it
                } else {
                    it
                }
            }

        val formattedString = "$wholePart$decimalSeparator$decimalPart"
        val formattedText = AnnotatedString(
            text = formattedString,
            spanStyles = text.spanStyles,
            paragraphStyles = text.paragraphStyles,
        )

        val offsetMapping = CursorOffsetMapping(
            originalLength = originalString.length,
            formattedLength = formattedString.length,
        )

        return TransformedText(formattedText, offsetMapping)
    }

    // Keeps the cursor pinned to the end of the text.
    private class CursorOffsetMapping(
        private val originalLength: Int,
        private val formattedLength: Int,
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = formattedLength

        override fun transformedToOriginal(offset: Int): Int = originalLength
    }
}
