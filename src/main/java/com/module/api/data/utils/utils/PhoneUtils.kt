/*
 * True only for an optional three-digit area code, then three and four digits.
 */
package com.module.api.data.utils.utils

fun String.isValidPhone(): Boolean {
    val patternPhone = "^(\\(\\d{3}\\)[.-]?[. ]?|\\d{3}[.-]?)?\\d{3}[.-]?\\d{4}$"
    return patternPhone.toRegex().matches(this)
}
