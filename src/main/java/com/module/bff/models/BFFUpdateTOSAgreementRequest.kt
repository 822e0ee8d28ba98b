/*
 * Request body holding one required flag that serializes as didAgreeToLatestTOS.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdateTOSAgreementRequest(
    @Json(name = "didAgreeToLatestTOS")
    val didAgreeToLatestTOS: Boolean,
)
