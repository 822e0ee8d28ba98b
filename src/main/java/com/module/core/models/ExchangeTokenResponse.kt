/*
 * Result of a token exchange; every field is nullable, so callers must handle missing values.
 */
package com.module.core.models

data class ExchangeTokenResponse(
    val token: String?,
    val accountId: String?,
    val userId: String?,
    val longURL: String?,
)
