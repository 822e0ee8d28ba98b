/*
 * Type and attribute strings matched against PharmakonEntity fields; toAccount uses TYPE_USER to
 * find the user in data and TYPE_ACCOUNT in included.
 */
package com.module.bff.models.pharmakon.models

object PharmakonConstants {
    /**
     * Entity types
     */
    const val TYPE_USER = "User"
    const val TYPE_ACCOUNT = "Account"
    const val TYPE_ACCOUNT_PASSWORD_RESET = "AccountPasswordReset"
    const val TYPE_PATIENT_MEDICATION = "PatientMedication"

    /**
     * Attribute keys
     */
    const val ATTRIBUTE_EMAIL = "email"
    const val ATTRIBUTE_IS_HIDDEN = "is_hidden"
}
