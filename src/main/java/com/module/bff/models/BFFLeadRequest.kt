/*
 * Holds the lead sign-up fields sent to the BFF and copies them over from the core LeadRequest.
 */
package com.module.bff.models

import com.module.core.models.LeadRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFLeadRequest(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "source")
    val source: String? = null,
    @Json(name = "zipCode")
    val zipCode: String? = null
)

/**
 * Copies the three fields as they are, nulls included.
 */
fun LeadRequest.toBFFRequest(): BFFLeadRequest =
    BFFLeadRequest(email = email, source = source, zipCode = zipCode)
