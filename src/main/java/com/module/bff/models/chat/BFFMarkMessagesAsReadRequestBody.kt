package com.module.bff.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Marks every message of the conversation type as read, the same type that the history request
 * names.
 */
@JsonClass(generateAdapter = true)
data class BFFMarkMessagesAsReadRequestBody(
    @Json(name = "type")
    val type: String
)
