/*
 * Turns an EmailCheckRequest into a request body, lowercasing the email with locale-independent
 * ROOT rules.
 */
@file:JvmName("BFFEmailCheckRequestBodyKt")

package com.module.bff.models

import com.module.core.models.EmailCheckRequest
import java.util.Locale

fun EmailCheckRequest.toBFFRequest(): BFFEmailCheckRequestBody =
    BFFEmailCheckRequestBody(
        email = this.email.lowercase(Locale.ROOT)
    )
