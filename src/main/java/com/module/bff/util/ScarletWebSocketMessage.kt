/*
 * Moshi-serialisable shape of a websocket message: four optional string fields plus an optional
 * nested data object, all defaulting to null.
 */
package com.module.bff.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class ScarletWebSocketMessage(
    @Json(name="channel") val channel: String? = null,
    @Json(name="event") val event: String? = null,
    @Json(name="id") val id: String? = null,
    @Json(name="correlation_id") val correlationId: String? = null,
    @Json(name="data") val data: ScarletWebSocketMessageData? = null
)
