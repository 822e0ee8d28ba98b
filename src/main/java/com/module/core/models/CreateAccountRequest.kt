/*
 * Holds the sign-up details for a new account: contact info, credentials, personal data, an
 * optional promo code and medication transfers.
 */
package com.module.core.models

data class CreateAccountRequest(
    val zipCode: String,
    val phone: String,
    val email: String,
    val password: String,
    val signupSource: String,
    val promoCode: String?,
    val firstName: String,
    val lastName: String,
    val birthSex: Gender,
    val birthdate: String,
    val transfers: List<MedicationTransfer>,
    val agreedToTermsVersion: String
)
