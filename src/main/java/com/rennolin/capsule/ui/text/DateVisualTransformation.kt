package com.rennolin.capsule.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows up to 8 typed digits as MM/dd/yyyy. The field edits digits only: [parse] turns the stored
 * date into those digits and [format] turns them back into the stored MM/dd/yyyy form.
 */
class DateVisualTransformation : VisualTransformation {

    fun parse(date: String): String = date.filter(Char::isDigit).take(MAX_DIGITS)

    fun format(digits: String): String {
        val trimmed = parse(digits)
        val output = StringBuilder()
        for (i in trimmed.indices) {
            // Slashes go after the month and the day, once a further digit follows.
            if (i == 2 || i == 4) output.append('/')
            output.append(trimmed[i])
        }
        return output.toString()
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = parse(text.text)
        val dateOffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                val clamped = offset.coerceAtMost(digits.length)
                if (clamped <= 2) return clamped
                if (clamped <= 4) return clamped + 1
                return clamped + 2
            }

            override fun transformedToOriginal(offset: Int): Int {
                val original = when {
                    offset <= 2 -> offset
                    offset <= 5 -> offset - 1
                    else -> offset - 2
                }
                return original.coerceAtMost(digits.length)
            }
        }
        return TransformedText(AnnotatedString(format(digits)), dateOffsetMapping)
    }

    private companion object {
        const val MAX_DIGITS = 8
    }
}
