/*
 * Holds the url from a photo ID upload reply and copies it into the core PhotoIDUploadResponse,
 * with null kept as null.
 */
package com.module.bff.models

import com.module.core.models.PhotoIDUploadResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPhotoIDUploadResponse(@Json(name = "url") val url: String? = null) {
    fun toPhotoIDUploadResponse(): PhotoIDUploadResponse {
        return PhotoIDUploadResponse(url = this.url)
    }
}
