/*
 * Maps each TransferForm value to its lowercase tracking string.
 */
package com.module.analytic.analytics

fun TransferForm.getValue(): String = when (this) {
    TransferForm.DOCTOR -> "doctor"
    TransferForm.PHARMACY -> "pharmacy"
}
