/*
 * Two choices for a transfer form: PHARMACY or DOCTOR.
 */
package com.module.core.models

enum class TransferFormType {
    PHARMACY,
    DOCTOR
}
