/*
 * Holds one chat attachment's optional file path and MIME type.
 */
package com.module.bff.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFChatAttachment(
    @Json(name = "filepath")
    val filePath: String? = null,

    @Json(name = "mime_type")
    val mimeType: String? = null
)
