package com.module.bff.models.chat

import com.module.core.models.chat.UnreadMessageCount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * count is required, so the JSON must carry it.
 */
@JsonClass(generateAdapter = true)
data class BFFUnreadMessageCountResponseBody(
    @Json(name = "count")
    val count: Int
) {
    fun toUnreadMessageCount(): UnreadMessageCount {
        return UnreadMessageCount(count = count)
    }
}
