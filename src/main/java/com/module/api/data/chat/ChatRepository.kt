/*
 * Declares a chat connection. openConnection and closeConnection manage it, and connectionState
 * reports its state as a Flow. Data is exposed through two Channels, one of raw WebSocketMessage
 * values and one of Message values. Suspending request calls cover history, unread counts, read
 * marking and image attachments.
 */
package com.module.api.data.chat

import com.module.core.models.chat.ConnectionState
import com.module.core.models.chat.DownloadChatImageResponse
import com.module.core.models.chat.ImageType
import com.module.core.models.chat.Message
import com.module.core.models.chat.UnreadMessageCount
import com.module.core.models.chat.UploadChatImageResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.common.WebSocketMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    val connectionState: Flow<ConnectionState>
    val webSocketMessages: Channel<WebSocketMessage>
    val messages: Channel<Message>
    suspend fun openConnection()
    fun closeConnection()
    /**
     * count sets how many past messages are requested.
     */
    suspend fun fetchMessageHistory(count: Int): DataResponse<List<Message>>
    suspend fun send(message: Message)
    suspend fun fetchUnreadMessageCount(): DataResponse<UnreadMessageCount>
    /**
     * Upload URLs are requested per ImageType; uploadAttachment then takes a url and a file name.
     */
    suspend fun fetchUploadURL(imageType: ImageType): DataResponse<UploadChatImageResponse>
    suspend fun uploadAttachment(url: String, attachmentFileName: String): DataResponse<Unit>
    suspend fun fetchDownloadURL(filePath: String): DataResponse<DownloadChatImageResponse>
    suspend fun markMessagesAsRead(): DataResponse<Unit>
}
