/*
 * Request body for a chat image upload, carrying an optional image type.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFUploadChatImageRequestBody (

    @Json(name = "imageType")
    val imageType: String? = null,
)
