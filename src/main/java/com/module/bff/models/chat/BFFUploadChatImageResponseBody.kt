package com.module.bff.models.chat

import com.module.core.models.chat.UploadChatImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where to PUT a chat image, and the remote path the message then carries. Both are required.
 */
@JsonClass(generateAdapter = true)
data class BFFUploadChatImageResponseBody(
    @Json(name = "uploadUrl")
    val uploadUrl: String,

    @Json(name = "filepath")
    val filePath: String
) {
    fun toUploadChatImageResponse(): UploadChatImageResponse {
        return UploadChatImageResponse(uploadUrl = uploadUrl, filePath = filePath)
    }
}
