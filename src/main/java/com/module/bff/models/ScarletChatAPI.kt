/*
 * Scarlet websocket interface: two flows receive parsed chat messages and connection events, and
 * one method sends a message.
 */
package com.module.bff.models

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface ScarletChatAPI {
	@Receive
	fun observeMessages(): Flow<HermesChatMessage>

	@Receive
	fun observeWebSocketEvent(): Flow<WebSocket.Event>

	@Send
	fun sendChatMessage(chatMessage: HermesChatMessage)
}
