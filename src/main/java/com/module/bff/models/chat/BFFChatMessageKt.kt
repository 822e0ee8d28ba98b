/*
 * Maps a BFFChatMessage to the core Message, requiring id, message and sender and converting the
 * timestamp string into a ZonedDateTime in the machine's time zone.
 */
@file:JvmName("BFFChatMessageKt")

package com.module.bff.models.chat

import com.module.core.models.chat.Message
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils
import java.time.ZoneId
import java.time.ZonedDateTime

fun BFFChatMessage.toMessage(
    dateTimeHelper: DateTimeHelper = DateUtils
) : Message {
    // require throws IllegalArgumentException, so a message missing any of these three fields
    // cannot be converted.
    require(id != null) { "Required value (id) was null." }
    require(message != null) { "Required value (message) was null." }
    require(sender != null) { "Required value (from) was null." }

    // Process dates
    val createdAt: ZonedDateTime = if (this.timestamp != null) {
        val machineTimeZone = ZoneId.systemDefault()

        // If the helper returns null, the current time is used, just as for a missing timestamp.
        dateTimeHelper.convertGMTDateStringToZonedDateTime(
            gmtDateString = timestamp,
            newTimeZone = machineTimeZone
        ) ?: ZonedDateTime.now()
    } else {
        ZonedDateTime.now() // Null-date sent back from API; fill in with current date
    }

    // Only the first attachment's path is kept, any further attachments are dropped, and the state
    // is always SENT.
    return Message(
        messageText = message,
        sender = sender.toSender(),
        timestamp = createdAt,
        attachmentRemoteFilePath = attachments
            ?.firstOrNull()
            ?.filePath,
        id = id,
        messageState = Message.MessageState.SENT
    )
}
