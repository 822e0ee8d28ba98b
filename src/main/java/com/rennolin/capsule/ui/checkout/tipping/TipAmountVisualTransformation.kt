package com.rennolin.capsule.ui.checkout.tipping

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class TipAmountVisualTransformation() : VisualTransformation {

    /**
     * Separators come from the default locale's DecimalFormat.
     */
    private val symbols = DecimalFormat().decimalFormatSymbols
    private val numberOfDecimals = 2

    override fun filter(text: AnnotatedString): TransformedText {
        // Definir os separadores de milhar e decimal
        val groupingSeparator: Char = symbols.groupingSeparator
        val decimalSeparator: Char = symbols.decimalSeparator
        val zeroDigit: Char = symbols.zeroDigit

        // Remover separadores para formatar corretamente
        val unformatted = text.text
            .replace(decimalSeparator.toString(), "")
            .replace(groupingSeparator.toString(), "")

        // Reversing before chunking groups digits from the right, so "1234" gives "1,234"; an
        // empty integer part shows a single zero.
        fun formatNumberWithSeparators(intPart: String): String {
            // Inserir o groupingSeparator a cada 3 dígitos a partir da direita
            val formattedInt = intPart.reversed().chunked(3).joinToString(groupingSeparator.toString()).reversed()
            return if (formattedInt.isEmpty()) zeroDigit.toString() else formattedInt
        }

        // Separar parte inteira e decimal
        val integerPart = unformatted.dropLast(numberOfDecimals) // Parte inteira (milhares)
        // Raw digits are read as cents: with en-US symbols "123456" becomes "1,234.56", and "5"
        // becomes "0.05" after left-padding with zero digits.
        val decimalPart = unformatted.takeLast(numberOfDecimals).let { decimal ->
            if (decimal.length < numberOfDecimals) {
                val missingDigits = "$zeroDigit".repeat(numberOfDecimals - decimal.length)
                missingDigits + decimal
            } else {
                decimal
            }
        }

        // Adicionar separador de milhares na parte inteira e concatenar a parte decimal
        val formatted = formatNumberWithSeparators(integerPart) + decimalSeparator + decimalPart

        return TransformedText(
            AnnotatedString(formatted, text.spanStyles, text.paragraphStyles),
            object : OffsetMapping {
                // Manter o cursor sempre no final do texto
                override fun originalToTransformed(offset: Int) = formatted.length

                // Both directions map to the end, so the cursor stays after the last character
                // whatever offset comes in.
                override fun transformedToOriginal(offset: Int) = unformatted.length
            }
        )
    }
}
