/*
 * Holds a chat envelope's body. The id default is evaluated per instance, so each body built
 * without an id gets a fresh random UUID.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class HermesChatMessageBody(
	@Json(name = "id")
	val id: String = UUID.randomUUID().toString(),
	@Json(name = "event")
	val event: String = "chat_comm",
	@Json(name = "sentAt")
	val sentAt: String? = "",
	@Json(name = "correlation_id")
	val correlationId: String? = null,
	@Json(name = "message")
	val message: String? = null,
	@Json(name = "attachments")
	val attachments: List<HermesChatAttachment>? = null,
)
