/*
 * Builds the chat envelope sent and received over the websocket: a channel path, an id, an event
 * name defaulting to "chat_comm" and an optional body. fromMessage turns a core Message into an
 * envelope addressed to one account's channel.
 */
package com.module.bff.models

import com.module.core.models.chat.Message
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HermesChatMessage(
	@Json(name = "channel")
	val channel: String,
	@Json(name = "id")
	val id: String,
	@Json(name = "event")
	val event: String = "chat_comm",
	@Json(name = "data")
	val data: HermesChatMessageBody? = null,
) {
	companion object {
		private const val MESSAGE_CHANNEL = "/chat/%s"

		fun fromMessage(
			message: Message,
			accountId: String,
		): HermesChatMessage {
			// For accountId "42" the channel becomes "/chat/42".
			val channel =
				String.format(
					MESSAGE_CHANNEL,
					accountId,
				)
			return HermesChatMessage(
				channel = channel,
				id = message.id,
				data =
					HermesChatMessageBody(
						message = message.messageText,
						attachments =
							listOfNotNull(
								message.attachmentRemoteFilePath?.let {
									// Only a non-null remote path yields an attachment, always
									// tagged "image/jpeg"; with no path the list is empty rather
									// than null.
									HermesChatAttachment(
										it,
										"image/jpeg",
									)
								},
							),
					),
			)
		}
	}
}
