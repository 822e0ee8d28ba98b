/*
 * Only two states; WebSocketChatService maps closing, closed and failed sockets to Closed.
 */
package com.module.core.models.chat

enum class ConnectionState { Connected, Closed }
