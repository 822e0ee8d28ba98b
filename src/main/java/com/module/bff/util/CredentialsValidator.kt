package com.module.bff.util

import com.module.api.data.utils.utils.isValidPhone

/**
 * Checks of what the user types in the sign-up, sign-in and eligibility forms.
 */
object CredentialsValidator {
    /** input_err_password_min_chars asks for at least this many characters. */
    private const val PASSWORD_MIN_LENGTH = 6

    private val emailRegex = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /** A five-digit US ZIP code, optionally with its four-digit extension. */
    private val zipCodeRegex = Regex("^\\d{5}(-\\d{4})?$")

    fun isValidEmail(email: String): Boolean = emailRegex.matches(email.trim())

    fun isValidPassword(password: String): Boolean = password.length >= PASSWORD_MIN_LENGTH

    fun isValidPhoneNumber(phoneNumber: String): Boolean = phoneNumber.trim().isValidPhone()

    fun isValidZipCode(zipCode: String): Boolean = zipCodeRegex.matches(zipCode.trim())
}
