/*
 * Displays typed digits as a dashed phone number, cutting input to ten characters, and maps cursor
 * offsets between the raw and dashed forms so selection lands on the matching digit.
 */
package com.rennolin.capsule.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

public class PhoneNumberVisualTransformation : VisualTransformation {
    // Formats up to 10 digits as XXX-XXX-XXXX.
    override fun filter(text: AnnotatedString): TransformedText {
        // Characters past the tenth are neither shown nor mapped.
        val trimmed = if (text.text.length >= 10) text.text.substring(0..9) else text.text
        var output = ""
        for (i in trimmed.indices) {
            output += trimmed[i]
            // Dashes follow indices 2 and 5 only, so "1234567890" becomes "123-456-7890" and
            // "1234" becomes "123-4".
            if (i % 3 == 2 && i != 8) output += "-"
        }

        val phoneNumberOffsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Offsets 0–2 precede any dash, 3–5 follow one and 6–9 follow two; for example,
                // raw 7 maps to 9, and anything past 9 maps to 12.
                if (offset <= 2) return offset
                if (offset <= 5) return offset + 1
                if (offset <= 9) return offset + 2
                return 12
            }

            // Inverse mapping: shown 9 maps back to 7, and anything past 11 maps to 10.
            override fun transformedToOriginal(offset: Int): Int {
                if (offset <= 2) return offset
                if (offset <= 6) return offset - 1
                if (offset <= 11) return offset - 2
                return 10
            }
        }

        return TransformedText(AnnotatedString(output), phoneNumberOffsetMapping)
    }
}
