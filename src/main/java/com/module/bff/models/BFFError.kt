package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional, so partial error bodies still parse and absent fields stay null.
 */
@JsonClass(generateAdapter = true)
data class BFFError(
    @Json(name = "errorCode")
    val errorCode: String? = null,
    @Json(name = "flavorText")
    val flavorText: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "stackTrace")
    val stackTrace: String? = null
)
