/*
 * Converts websocket text frames into ScarletWebSocketMessage, then flattens that message into the
 * shared WebSocketMessage model.
 */
@file:JvmName("ScarletWebSocketMessageKt")

package com.module.bff.util

import com.module.core.models.common.WebSocketMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tinder.scarlet.Message

/**
 * Builds a new Moshi instance on every call. The reflective Kotlin factory is added last, so
 * Moshi's built-in lookups come first. Malformed JSON makes fromJson throw, and a JSON null yields
 * null.
 */
internal fun Message.Text.toScarletSocketMessage(): ScarletWebSocketMessage? {
  val moshi: Moshi = Moshi.Builder()
    .addLast(KotlinJsonAdapterFactory())
    .build()
  val messageAdapter: JsonAdapter<ScarletWebSocketMessage> = moshi.adapter(
    ScarletWebSocketMessage::class.java)

  return messageAdapter.fromJson(value)
}

/**
 * Keeps only event and three of the data fields. A missing data object leaves eventId, error and
 * detail null, and channel, id and correlationId are dropped.
 */
internal fun ScarletWebSocketMessage.toWebSocketMessage(): WebSocketMessage {
  return WebSocketMessage(
    event = this.event,
    eventId = this.data?.eventId,
    error = this.data?.error,
    detail = this.data?.detail
  )
}
