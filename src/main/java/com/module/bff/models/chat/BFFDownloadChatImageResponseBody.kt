/*
 * Response body for a chat image download, turned into the core model below.
 */
package com.module.bff.models.chat

import com.module.core.models.chat.DownloadChatImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * downloadUrl is required, so the JSON must carry it.
 */
@JsonClass(generateAdapter = true)
data class BFFDownloadChatImageResponseBody(
    @Json(name = "downloadUrl")
    val downloadUrl: String
) {
    /**
     * Copies the URL as is, with no checks.
     */
    fun toDownloadChatImageResponse(): DownloadChatImageResponse {
        return DownloadChatImageResponse(downloadUrl = downloadUrl)
    }
}
