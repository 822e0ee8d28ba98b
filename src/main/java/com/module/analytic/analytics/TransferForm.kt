/*
 * Enumerates the two transfer form values: pharmacy or doctor.
 */
package com.module.analytic.analytics

enum class TransferForm {
    PHARMACY, DOCTOR
}
