/*
 * Sealed outcomes let callers branch exhaustively with when: a stateless Success, two error
 * variants each carrying a code and optional message, and an MFA challenge.
 */
package com.module.core.models

/**
 * Class representing the results of a login call
 */
sealed class LoginResponse {
    object Success : LoginResponse()
    data class Failure(
        val errorMessage: String?,
        val errorCode: String,
    ) : LoginResponse()

    data class PasswordResetRequired(
        val errorMessage: String?,
        val errorCode: String,
    ) : LoginResponse()

    data class MFARequired(
        val deliveryMedium: String,
        val destination: String,
    ) : LoginResponse()
}
