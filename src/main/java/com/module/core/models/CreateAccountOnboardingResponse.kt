/*
 * Groups an email, a token, an account id and a nullable user id.
 */
package com.module.core.models

data class CreateAccountOnboardingResponse(
    val email: String,
    val token: String,
    val accountId: String,
    val userId: String?
)
