/*
 * Wraps one optional action that defaults to null.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCallToAction(
    @Json(name = "action") val action: BFFAction? = null,
)
