/*
 * Converts between date strings and LocalDate, and shapes a date EditText as the user types. Typed
 * dates use month/day/year with strict resolution, so impossible dates such as 02/30/2023 fail.
 * Stored strings use year-month-day. The parsing helpers turn any thrown error into false or null.
 */
package com.rennolin.capsule.ui.family

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle

fun String.isValidBirthDate(): Boolean {
    val formatter = DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT)
    return try {
        LocalDate.parse(this, formatter)
        true
    } catch (e: Throwable) {
        false
    }
}

fun String.toLocalDate(): LocalDate? {
    val formatter = DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT)
    return try {
        LocalDate.parse(this, formatter)
    } catch (e: Throwable) {
        null
    }
}

fun String.toLocalDateFromCapsuleDateString(): LocalDate? {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    return try {
        LocalDate.parse(this, formatter)
    } catch (e: Throwable) {
        null
    }
}

fun LocalDate.toCapsuleDateString(): String {
    val formatter = DateTimeFormatter.ofPattern("yyy-MM-dd")
    return formatter.format(this)
}

fun EditText.addDateFieldFormatter() {
    // previousText holds the last text seen or set. setText below fires afterTextChanged again,
    // and the equality check against previousText ends that second pass without reformatting.
    var previousText = ""
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val inputText = s.toString()
            if (inputText != previousText) {
                val cleanText = inputText.replace("/", "")
                // Slashes are stripped and then reinserted. For example, "1225" becomes "12/25/",
                // "12" becomes "12/", and a single digit stays as it is.
                val newText = when {
                    cleanText.length > 3 -> {
                        cleanText.substring(0, 2) +
                                "/" +
                                cleanText.substring(2, 4) +
                                "/" +
                                cleanText.substring(4)
                    }
                    cleanText.length >= 2 -> {
                        cleanText.substring(0, 2) + "/" + cleanText.substring(2)
                    }
                    else -> cleanText
                }
                // Anything past the ten characters of month/day/year is dropped.
                val limitedText = if (newText.length > "MM/dd/yyyy".length) {
                    newText.substring(0, "MM/dd/yyyy".length)
                } else {
                    newText
                }
                // Only growing text is rewritten. On deletion the text is kept as typed, so a user
                // can erase a slash.
                if (inputText.length > previousText.length) {
                    previousText = limitedText
                    setText(limitedText)
                    setSelection(limitedText.length)
                } else {
                    previousText = inputText
                }
            }
        }
    })
}
