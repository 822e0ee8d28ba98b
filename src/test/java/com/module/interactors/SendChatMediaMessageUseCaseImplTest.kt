/*
 * Checks that sending a chat photo uploads the local file to the URL the repository returns, then
 * sends the message carrying the remote path from that response. It also checks that a failed URL
 * request stops before any upload or send. RecordingChatRepository returns the constructor's
 * response from fetchUploadURL and empty or success values from the other calls. It records
 * uploads and sent messages so each test can assert on them. The real upload use case is built
 * over that same repository, so both recorded lists come from one send.
 */
package com.module.interactors

import com.module.api.data.chat.ChatRepository
import com.module.core.models.SendChatMessageResult
import com.module.core.models.chat.ConnectionState
import com.module.core.models.chat.DownloadChatImageResponse
import com.module.core.models.chat.ImageType
import com.module.core.models.chat.Message
import com.module.core.models.chat.UnreadMessageCount
import com.module.core.models.chat.UploadChatImageResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.common.WebSocketMessage
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SendChatMediaMessageUseCaseImplTest {

    private class RecordingChatRepository(
        val uploadURL: DataResponse<UploadChatImageResponse>,
    ) : ChatRepository {
        /**
         * Each upload is recorded as the pair (upload URL, local file name), which the first test
         * compares against.
         */
        val uploads = mutableListOf<Pair<String, String>>()
        val sent = mutableListOf<Message>()
        override val connectionState = emptyFlow<ConnectionState>()
        override val webSocketMessages = Channel<WebSocketMessage>()
        override val messages = Channel<Message>()
        override suspend fun openConnection() = Unit
        override fun closeConnection() = Unit
        override suspend fun fetchMessageHistory(count: Int) = DataResponse.Success(emptyList<Message>())
        override suspend fun send(message: Message) { sent += message }
        override suspend fun fetchUnreadMessageCount() = DataResponse.Success(UnreadMessageCount(0))
        override suspend fun fetchUploadURL(imageType: ImageType) = uploadURL
        override suspend fun uploadAttachment(url: String, attachmentFileName: String): DataResponse<Unit> {
            uploads += url to attachmentFileName
            return DataResponse.Success(Unit)
        }
        override suspend fun fetchDownloadURL(filePath: String) =
            DataResponse.Success(DownloadChatImageResponse(filePath))
        override suspend fun markMessagesAsRead() = DataResponse.Success(Unit)
    }

    /**
     * Both tests send this one message: from the customer, with a local attachment and no remote
     * path yet. The expected sent message is therefore this one copied with the file path from the
     * upload response.
     */
    private val photo = Message("", Message.Sender.CUSTOMER, ZonedDateTime.now(), attachmentLocalFilePath = "photo.jpg")

    /**
     * Builds a fresh use case on every call. runBlocking lets the suspend invoke run inside a
     * plain JUnit test.
     */
    private fun send(repository: ChatRepository) = runBlocking {
        SendChatMediaMessageUseCaseImpl(UploadChatImageUseCaseImpl(repository), repository)(photo)
    }

    @Test
    fun `the photo is uploaded to the given URL and sent with the remote path`() {
        val repository = RecordingChatRepository(
            DataResponse.Success(UploadChatImageResponse(uploadUrl = "https://upload/1", filePath = "chat/1.jpg"))
        )

        val result = send(repository)

        assertEquals(listOf("https://upload/1" to "photo.jpg"), repository.uploads)
        val sent = photo.copy(attachmentRemoteFilePath = "chat/1.jpg")
        assertEquals(listOf(sent), repository.sent)
        assertEquals(SendChatMessageResult.Success(sent), result)
        assertTrue(sent.isMediaMessage())
    }

    @Test
    fun `a failed upload URL request sends nothing and reports the error`() {
        val repository = RecordingChatRepository(DataResponse.Error(errorMessage = "no url"))

        // The error message from the URL response is passed through unchanged as the failure
        // reason.
        assertEquals(SendChatMessageResult.Failure("no url"), send(repository))
        assertTrue(repository.uploads.isEmpty() && repository.sent.isEmpty())
    }
}
