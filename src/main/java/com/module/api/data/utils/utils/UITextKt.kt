/*
 * Resolves UIText values to strings through a given Context or the composition's LocalContext, and
 * wraps plain strings or resource ids as UIText. It also treats null texts or texts on
 * R.string.empty as empty, and reduces input to a bare digit string using the default locale's
 * separators.
 */
@file:JvmName("UITextKt")

package com.module.api.data.utils.utils

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.module.api.R
import java.text.DecimalFormat

fun UIText.getValue(context: Context): String = when (this) {
    is UIText.ResourceText -> context.getString(stringRes, *formatArgs.toTypedArray())
    is UIText.StringText -> string
    is UIText.TemplateText -> context.getString(stringRes, formatArgs)
}

@Composable
fun UIText.getValue(): String {
    val context = LocalContext.current
    return this.getValue(context)
}

/** The text resolved with the composition's context (its JVM name kept apart from getValue()). */
val UIText.value: String
    @JvmName("resolvedValue") @Composable get() = getValue()

/** UIText.ResourceText under the name its callers use. */
typealias ResourceUIText = UIText.ResourceText

fun resString(@StringRes stringRes: Int): UIText = UIText.ResourceText(stringRes)

fun String.asResString(): UIText = UIText.StringText(this)

fun String.asTextDisplayModel(): UIText = UIText.StringText(this)

/**
 * Only null falls back to the resource; an empty string still becomes StringText.
 */
fun String?.toUIText(@StringRes fallbackStringRes: Int): UIText =
    this?.let { UIText.StringText(it) } ?: UIText.ResourceText(fallbackStringRes)

private const val LONG_STRING_LENGTH = 20

fun String.isLongUIString() = length >= LONG_STRING_LENGTH

fun UIText?.orEmpty(): UIText = this ?: UIText.StringText("")

/**
 * Resource texts count as empty only by their id; their format arguments are not checked.
 */
fun UIText?.isNullOrEmpty() = when (this) {
    is UIText.StringText -> string.isEmpty()
    is UIText.ResourceText -> stringRes == R.string.empty
    is UIText.TemplateText -> stringRes == R.string.empty
    null -> true
}

// Keeps digits and the first decimal separator, then strips separators, minus signs and leading zeros.
fun String.getValidatedNumber(): String {
    val separators = DecimalFormat().decimalFormatSymbols
    val groupSeparator = separators.groupingSeparator
    val decimalSeparator = separators.decimalSeparator
    val filteredText = filterIndexed { index, char ->
        char in "0123456789" ||
                char == decimalSeparator && indexOf(decimalSeparator) == index
    }
    val intermediateText = filteredText
        .replace("(\\$decimalSeparator)(\\d*\\d{0,2}).*".toRegex(), "$1$2")
    // With '.' as decimal separator, "-0012.5x" filters to "0012.5", becomes "00125" and ends as
    // "125"; empty or all-zero input yields "".
    return intermediateText
        .replace("[$decimalSeparator$groupSeparator-]".toRegex(), "")
        .replaceFirst("^0+".toRegex(), "")
}
