package com.module.bff.models.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Encapsulates a chat message and holds accompanying data.
 * Note that this addresses a *_single_* chat message, and not a *_chat conversation_*.
 *
 * @param id Encapsulates the chat GUID
 * @param timestamp See [com.module.core.utils.time.DateUtils.convertGMTDateStringToZonedDateTime] for parsing
 *
 * @see com.module.core.models.chat.Message
 */
@JsonClass(generateAdapter = true)
data class BFFChatMessage(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "from")
    val sender: BFFChatMessageSender? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "timeStamp")
    val timestamp: String? = null,

    @Json(name = "attachments")
    val attachments: List<BFFChatAttachment>? = null
)
