/*
 * JSON body for updateTermsOfService, carrying only the terms agreement flag.
 */
package com.module.bff.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUpdateTOSAgreementRequest(
    @Json(name = "didAgreeToLatestTOS") val didAgreeToLatestTOS: Boolean
)
