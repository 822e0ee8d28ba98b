/*
 * Holds the non-null ticket string from JSON and copies it into the core ChatTicket model.
 */
package com.module.bff.models.chat

import com.module.core.models.chat.ChatTicket
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFChatTicket(
    @Json(name = "ticket")
    val ticket: String
) {
    fun toChatTicket(): ChatTicket {
        return ChatTicket(ticket = ticket)
    }
}
