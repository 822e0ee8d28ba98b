/*
 * Lists two constants, PHARMACY and DOCTOR, for a previous transfer form.
 */
package com.module.core.models

enum class PreviousPharmacyTransferForm {
    PHARMACY,
    DOCTOR
}
