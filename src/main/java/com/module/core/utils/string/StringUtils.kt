/*
 * Extensions that keep the last digit run of a string, or strip all non-digits.
 */
package com.module.core.utils.string

object StringUtils {
    /**
     * For "code 12, use 3456" this returns "3456"; text with no digits gives an empty string.
     */
    fun String.extractOtp(): String = Regex("\\d+")
        .findAll(this)
        .map { it.value }
        .lastOrNull() ?: ""

    fun String.cleanPhoneNumberFormat(): String = this.replace(nonDigitsRegex, "")
}
