/*
 * Turns a button state into its analytics label, and both NO and NONE report "NO".
 */
@file:JvmName("YesNoButtonStateKt")

package com.module.core.models

fun YesNoButtonState.convertToAnalyticString(): String {
    return if (this == YesNoButtonState.YES) "YES" else "NO"
}
