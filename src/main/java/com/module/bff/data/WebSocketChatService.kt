/*
 * Keeps a chat socket and a set of one-shot chat requests behind ChatRepository. openConnection
 * returns at once while a client exists; otherwise it fetches a ticket, builds a Scarlet client
 * whose URL carries that ticket, launches two collectors in connectionScope, then starts the
 * lifecycle. closeConnection stops the lifecycle, cancels those collectors and clears the client,
 * so the next open builds a new one. Socket events drive connectionState, text frames are parsed
 * onto webSocketMessages, and incoming chat payloads become Message values on messages. Every
 * other call is a single request passed to makeRequest with its own conversion of the reply.
 */
package com.module.bff.data

import com.module.api.data.FileStorageRetrofitAPI
import com.module.api.data.ImageCompressor
import com.module.api.data.Logger
import com.module.api.data.UserProvider
import com.module.api.data.chat.ChatAuthRepository
import com.module.api.data.chat.ChatRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFUploadChatImageRequestBody
import com.module.bff.models.HermesChatMessage
import com.module.bff.models.InvalidJSONResponseError
import com.module.bff.models.ScarletChatAPI
import com.module.bff.models.chat.BFFChatMessage
import com.module.bff.models.chat.BFFMarkMessagesAsReadRequestBody
import com.module.bff.models.chat.toMessage
import com.module.bff.models.environment.Environment
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.FlowStreamAdapter
import com.module.bff.util.toScarletSocketMessage
import com.module.bff.util.toWebSocketMessage
import com.module.core.models.chat.ConnectionState
import com.module.core.models.chat.DownloadChatImageResponse
import com.module.core.models.chat.ImageType
import com.module.core.models.chat.Message
import com.module.core.models.chat.UnreadMessageCount
import com.module.core.models.chat.UploadChatImageResponse
import com.module.core.models.common.DataResponse
import com.module.core.models.common.WebSocketMessage
import com.module.core.utils.time.DateTimeHelper
import com.module.core.utils.time.DateUtils
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The chat: a websocket to the chat server, opened with a ticket from [chatAuthRepository] and
 * carried by Scarlet over [webSocketClient], plus the BFF's chat endpoints for history, unread
 * count, read receipts and image URLs. Frames that carry a chat message come out of [messages];
 * every frame also comes out of [webSocketMessages], so that the sender learns of failed messages.
 */
class WebSocketChatService(
    private val environment: Environment,
    private val webSocketClient: OkHttpClient,
    private val chatAuthRepository: ChatAuthRepository,
    private val logger: Logger,
    private val userProvider: UserProvider,
    private val bffModuleRetrofitAPI: BFFModuleRetrofitAPI,
    private val fileStorageRetrofitAPI: FileStorageRetrofitAPI,
    private val imageCompressor: ImageCompressor,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val dateTimeHelper: DateTimeHelper = DateUtils,
) : BaseBFFService(errorReporter, ioDispatcher), ChatRepository {

    /**
     * Starts Closed and is written only by onWebSocketEvent and closeConnection; callers get it
     * read-only through connectionState.
     */
    private val _connectionState = MutableStateFlow(ConnectionState.Closed)
    override val connectionState: Flow<ConnectionState> = _connectionState
    /**
     * Both channels are unlimited, so trySend from the collectors never fails for lack of room;
     * items wait until a reader takes them.
     */
    override val webSocketMessages = Channel<WebSocketMessage>(Channel.UNLIMITED)
    override val messages = Channel<Message>(Channel.UNLIMITED)

    /**
     * One Moshi instance, with no custom adapters added here, serves every Scarlet client this
     * class builds.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * SupervisorJob keeps one failing collector from cancelling the other, and the scope survives
     * cancelChildren, so a later openConnection can launch into it again.
     */
    private val connectionScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Set together in openConnection and cleared together in closeConnection; a non-null chatAPI
     * is what openConnection and send treat as a live client.
     */
    private var lifecycle: LifecycleRegistry? = null
    private var chatAPI: ScarletChatAPI? = null

    override suspend fun openConnection() {
        // A second call while a client exists returns here instead of opening another socket.
        if (chatAPI != null) return
        // The ticket must come first because it becomes part of the socket URL built below.
        val ticket = when (val response = chatAuthRepository.fetchChatAuthTicket()) {
            is DataResponse.Success -> response.data.ticket
            is DataResponse.Error -> {
                // On error no field changes, so a later call starts again from the ticket.
                logger.logDebug("Chat ticket unavailable: ${response.errorMessage}")
                return
            }
        }
        // This registry is what starts and stops the client's socket; it is kept in lifecycle for
        // closeConnection.
        val registry = LifecycleRegistry(0L)
        val api = Scarlet.Builder()
            .webSocketFactory(webSocketClient.newWebSocketFactory("${environment.chatWebSocketURL}?ticket=$ticket"))
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi))
            .addStreamAdapterFactory(FlowStreamAdapter.Factory)
            .lifecycle(registry)
            .build()
            .create(ScarletChatAPI::class.java)
        // Stored only after the build succeeds, so a throw during setup leaves the service looking
        // closed.
        lifecycle = registry
        chatAPI = api

        // Both collectors run in connectionScope until closeConnection cancels them; this one
        // tracks socket events, the next decodes chat payloads.
        api.observeWebSocketEvent().onEach(::onWebSocketEvent).launchIn(connectionScope)
        api.observeMessages().onEach(::onChatMessage).launchIn(connectionScope)
        // Started tells Scarlet the socket may connect; state turns Connected only when the opened
        // event arrives.
        registry.onNext(Lifecycle.State.Started)
    }

    override fun closeConnection() {
        // With no client the safe call skips the stop while the remaining steps still run, so
        // calling this while closed only resets state.
        lifecycle?.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason.GRACEFUL))
        connectionScope.coroutineContext.cancelChildren()
        // Clearing both lets the next openConnection pass its null check and build a new client
        // with a new ticket.
        lifecycle = null
        chatAPI = null
        // Set directly because the cancelled collector will not see the closing events that
        // follow.
        _connectionState.value = ConnectionState.Closed
    }

    private fun onWebSocketEvent(event: WebSocket.Event) {
        // Only text frames that parse become WebSocketMessages; other frame kinds and parse
        // failures are dropped without a log. Closing already counts as Closed, before the socket
        // finishes.
        when (event) {
            is WebSocket.Event.OnConnectionOpened<*> -> _connectionState.value = ConnectionState.Connected
            is WebSocket.Event.OnMessageReceived -> (event.message as? com.tinder.scarlet.Message.Text)
                ?.let { frame -> runCatching { frame.toScarletSocketMessage() }.getOrNull() }
                ?.let { webSocketMessages.trySend(it.toWebSocketMessage()) }
            is WebSocket.Event.OnConnectionClosing,
            is WebSocket.Event.OnConnectionClosed -> _connectionState.value = ConnectionState.Closed
            is WebSocket.Event.OnConnectionFailed -> {
                // Failure is logged at debug level only; nothing here retries the connection.
                logger.logDebug("Chat connection failed: ${event.throwable.message}")
                _connectionState.value = ConnectionState.Closed
            }
        }
    }

    /**
     * A frame without message text is reported and dropped. The chat server only forwards the
     * pharmacy's messages, so every received message comes from Capsule.
     */
    private fun onChatMessage(hermesChatMessage: HermesChatMessage) {
        // A null data object takes the same reported-and-dropped path as a null message.
        val body = hermesChatMessage.data
        val text = body?.message
        if (text == null) {
            errorReporter.reportError(InvalidJSONResponseError(HermesChatMessage::class), "ReceiveChatMessage")
            return
        }
        // An empty or unparsable sentAt counts as missing, and the message then gets the local
        // time of receipt; a parsed one is converted to the device's default zone.
        val sentAt = body.sentAt?.takeIf { it.isNotEmpty() }?.let {
            runCatching { dateTimeHelper.convertGMTDateStringToZonedDateTime(it, ZoneId.systemDefault()) }.getOrNull()
        }
        // Only the first attachment's path is kept, the id comes from the payload rather than a
        // fresh UUID, the sender is fixed rather than read, and the state starts as SENT.
        messages.trySend(
            Message(
                messageText = text,
                sender = Message.Sender.CAPSULE,
                timestamp = sentAt ?: ZonedDateTime.now(),
                attachmentRemoteFilePath = body.attachments?.firstOrNull()?.filePath,
                id = body.id,
                messageState = Message.MessageState.SENT,
            )
        )
    }

    /**
     * With no client this does nothing and reports nothing; a missing account id is passed on as
     * an empty string.
     */
    override suspend fun send(message: Message) {
        chatAPI?.sendChatMessage(HermesChatMessage.fromMessage(message, userProvider.getAccountId().orEmpty()))
    }

    /**
     * count goes to the endpoint as given; each returned BFFChatMessage is converted with the same
     * dateTimeHelper used for live messages.
     */
    override suspend fun fetchMessageHistory(count: Int): DataResponse<List<Message>> = makeRequest(
        apiRequest = { bffModuleRetrofitAPI.fetchMessageHistory(count, CHAT_MESSAGE_TYPE) },
        transform = { history: List<BFFChatMessage> -> history.map { it.toMessage(dateTimeHelper) } },
        requestName = "FetchMessageHistory",
    )

    /**
     * The reply's required count becomes UnreadMessageCount unchanged.
     */
    override suspend fun fetchUnreadMessageCount(): DataResponse<UnreadMessageCount> = makeRequest(
        apiRequest = { bffModuleRetrofitAPI.fetchUnreadMessageCount() },
        transform = { it.toUnreadMessageCount() },
        requestName = "FetchUnreadMessageCount",
    )

    /**
     * The enum's name, JPEG for its only value, is what the request sends; the reply carries the
     * upload URL and the remote path.
     */
    override suspend fun fetchUploadURL(imageType: ImageType): DataResponse<UploadChatImageResponse> = makeRequest(
        apiRequest = { bffModuleRetrofitAPI.fetchChatImageUploadURL(BFFUploadChatImageRequestBody(imageType.name)) },
        transform = { it.toUploadChatImageResponse() },
        requestName = "FetchChatImageUploadURL",
    )

    /**
     * Compresses the image at [attachmentFileName] and PUTs it to the [url] that fetchUploadURL
     * gave.
     */
    override suspend fun uploadAttachment(url: String, attachmentFileName: String): DataResponse<Unit> = makeRequest(
        apiRequest = {
            val file = imageCompressor.compress(attachmentFileName)
            fileStorageRetrofitAPI.uploadAttachment(url, file.asRequestBody(JPEG_MEDIA_TYPE.toMediaType()))
        },
        transform = { },
        requestName = "UploadChatAttachment",
    )

    /**
     * filePath is the kind of remote path onChatMessage stores as attachmentRemoteFilePath; the
     * reply's downloadUrl is copied out.
     */
    override suspend fun fetchDownloadURL(filePath: String): DataResponse<DownloadChatImageResponse> = makeRequest(
        apiRequest = { bffModuleRetrofitAPI.fetchChatImageDownloadURL(filePath) },
        transform = { it.toDownloadChatImageResponse() },
        requestName = "FetchChatImageDownloadURL",
    )

    /**
     * Names the same CHAT_MESSAGE_TYPE as the history request; the transform discards the reply
     * body.
     */
    override suspend fun markMessagesAsRead(): DataResponse<Unit> = makeRequest(
        apiRequest = { bffModuleRetrofitAPI.markMessagesAsRead(BFFMarkMessagesAsReadRequestBody(CHAT_MESSAGE_TYPE)) },
        transform = { },
        requestName = "MarkChatMessagesAsRead",
    )

    companion object {
        /** The conversation type that the history and read-receipt endpoints take. */
        const val CHAT_MESSAGE_TYPE = "chat"
        // Every upload body is labelled with this type, whatever file compress returns.
        private const val JPEG_MEDIA_TYPE = "image/jpeg"
    }
}
