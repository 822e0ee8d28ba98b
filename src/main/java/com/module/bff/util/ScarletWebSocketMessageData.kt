/*
 * Moshi-serialisable nested payload of a websocket message, with four optional string fields that
 * all default to null.
 */
package com.module.bff.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class ScarletWebSocketMessageData(
    @Json(name="channel") val channel: String? = null,
    @Json(name="error") val error: String? = null,
    @Json(name="detail") val detail: String? = null,
    @Json(name="event_id") val eventId: String? = null
)
