/*
 * Describes a chat attachment with optional file path and MIME type, using JSON keys filepath and
 * mime_type.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HermesChatAttachment(
    @Json(name = "filepath") val filePath: String? = null,
    @Json(name = "mime_type") val mimeType: String? = null
)
