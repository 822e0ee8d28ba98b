/*
 * Lists transfer kinds; value is the string sent under the type property.
 */
package com.module.analytic.analytics

internal enum class TransferType(val value: String) {
    MANUAL("manual")
}
