/*
 * Holds the regex matching one non-digit character, used for phone number cleanup.
 */
@file:JvmName("StringUtilsKt")

package com.module.core.utils.string

internal val nonDigitsRegex = Regex("\\D")
