/*
 * Holds two required strings, hash and cognitoClientId, which Moshi maps under those same JSON
 * names.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFExchangeTokenRequest(
    @param:Json(name = "hash") val hash: String,
    @param:Json(name = "cognitoClientId") val cognitoClientId: String
)
