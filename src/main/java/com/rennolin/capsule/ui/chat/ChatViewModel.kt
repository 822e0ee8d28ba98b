package com.rennolin.capsule.ui.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.core.events.OpenChatCapsuleEvent
import com.rennolin.capsule.core.events.PhotoSelectedEvent
import com.rennolin.capsule.ui.chat.message.retry.RetryMessageType
import com.rennolin.capsule.ui.utils.PermissionsHelper
import com.rennolin.capsule.ui.utils.safeLaunch
import com.rennolin.capsule.ui.utils.withMaskedCreditCardNumbers
import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.chat.ClosedChatAnalyticsEvent
import com.module.analytic.analytics.chat.OpenedChatAnalyticsEvent
import com.module.analytic.analytics.chat.SelectAddChatAttachmentAnalyticsEvent
import com.module.analytic.analytics.chat.SendChatAnalyticsEvent
import com.module.analytic.analytics.chat.SendChatFailedAnalyticsEvent
import com.module.api.data.chat.ChatRepository
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.DownloadChatImageUseCase
import com.module.api.data.usecase.SendChatMediaMessageUseCase
import com.module.api.data.utils.utils.LinkType
import com.module.api.data.utils.utils.getValue
import com.module.core.models.SendChatMessageResult
import com.module.core.models.chat.ConnectionState
import com.module.core.models.chat.Message
import com.module.core.models.common.DataResponse
import com.module.core.models.common.WebSocketMessage
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.ChatSlaEnabled
import java.time.ZonedDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@Suppress("LongParameterList")
internal class ChatViewModel(
    private val chatRepository: ChatRepository,
    private val eventBus: EventBus,
    internal val navigationBus: NavigationBus,
    private val analyticsTracker: AnalyticsTracker,
    private val sendChatMediaMessageUseCase: SendChatMediaMessageUseCase,
    internal val downloadChatImageUseCase: DownloadChatImageUseCase,
    private val errorReporter: ErrorReporter,
    private val featureFlagProvider: FeatureFlagProvider,
    private val permissionsHelper: PermissionsHelper,
    private val appContext: Context,
) : ViewModel() {

    private var params: ChatFragmentParams? = null

    private val _viewState = MutableStateFlow(ChatViewState())
    val viewState: StateFlow<ChatViewState> = _viewState

    val navigationChannel = Channel<NavDirections>()
    val smsChannel = Channel<String>()
    val intentChannel = Channel<Intent>()

    // maps the retrieved download filepaths to the remote filepath for caching
    // otherwise we will keep re-downloading the images each time we enter the chat
    internal val remoteFilePathMap = mutableMapOf<String, String>()

    private val _unreadMessageCount = MutableStateFlow(0)
    val unreadMessageCount = _unreadMessageCount.asStateFlow()

    init {
        subscribeToEventBus()

        chatRepository.messages
            .receiveAsFlow()
            .onEach { newMessage: Message ->
                _viewState.value = _viewState.value.copy(
                    messages = listOf(newMessage) + _viewState.value.messages
                )
                markMessagesAsRead()
            }
            .launchIn(viewModelScope)

        chatRepository.webSocketMessages
            .receiveAsFlow()
            .onEach { newMessage: WebSocketMessage ->
                if (newMessage.isError) {
                    processFailedMessage(newMessage.eventId, newMessage.error)
                }
            }
            .launchIn(viewModelScope)

        chatRepository.connectionState
            .onEach {
                if (it == ConnectionState.Connected) {
                    fetchMessageHistory()
                }

                _viewState.value = _viewState.value.copy(connectionState = it)
            }
            .launchIn(viewModelScope)
    }

    private fun isSocketConnected(): Boolean {
        return _viewState.value.connectionState == ConnectionState.Connected
    }

    fun fetchMessageHistory() {
        viewModelScope.safeLaunch(
            errorReporter
        ) {
            when (val response = chatRepository.fetchMessageHistory(CHAT_HISTORY_MESSAGE_COUNT)) {
                is DataResponse.Success -> processMessageHistory(response.data)
                is DataResponse.Error -> Unit
            }
        }
    }

    fun checkSLABubbleState() {
        viewModelScope.safeLaunch(
            errorReporter
        ) {
            val areNotificationsEnabled = permissionsHelper.areNotificationsEnabled(appContext)
            val isSLABubbleEnabled = featureFlagProvider.isFeatureEnabled(ChatSlaEnabled)

            val notificationType = if (areNotificationsEnabled) {
                "titlePushNotificationsEnabled"
            } else {
                "titlePushNotificationsDisabled"
            }

            val notificationTitle = featureFlagProvider.getFeatureVariableString(
                ChatSlaEnabled.featureKey,
                notificationType
            ).orEmpty()

            _viewState.update {
                it.copy(
                    chatSlaEnabled = isSLABubbleEnabled,
                    notificationAreEnabled = areNotificationsEnabled,
                    chatSlaMessage = notificationTitle
                )
            }
        }
    }

    private fun processMessageHistory(messages: List<Message>) {
        // sort by date, newest first
        val orderedMessages = messages.sortedWith { message1, message2 ->
            message2.timestamp.compareTo(message1.timestamp)
        }
        _viewState.value = _viewState.value.copy(
            showLoading = false,
            messages = orderedMessages
        )
        fetchDownloadURLs()
        markMessagesAsRead()
    }

    private fun processFailedMessage(messageId: String?, errorSummary: String?) {
        analyticsTracker.trackEvent(
            SendChatFailedAnalyticsEvent(errorSummary = errorSummary.orEmpty())
        )

        _viewState.value = _viewState.value.copy(
            messages = _viewState.value.messages.map {
                if (it.id == messageId) {
                    it.copy(messageState = Message.MessageState.FAILED)
                } else {
                    it
                }
            }
        )
    }

    fun inputTextChanged(inputText: String) {
        _viewState.value = _viewState.value.copy(messageInputText = inputText)
    }

    fun attachmentButtonClicked() {
        analyticsTracker.trackEvent(SelectAddChatAttachmentAnalyticsEvent)
        viewModelScope.safeLaunch(
            errorReporter
        ) {
            navigationChannel.send(ChatFragmentDirections.navigateToPhotoSelection())
        }
    }

    fun removeAttachmentClicked(attachmentFileName: String) {
        val newAttachmentFileNamesList = _viewState.value.attachmentFileNames - attachmentFileName
        _viewState.value = _viewState.value.copy(attachmentFileNames = newAttachmentFileNamesList)
    }

    private fun subscribeToEventBus() {
        eventBus.events.filterIsInstance<PhotoSelectedEvent>().map { it.imagePath }
            .onEach { newAttachmentFileName ->
                _viewState.value = _viewState.value.copy(
                    attachmentFileNames = _viewState.value.attachmentFileNames + newAttachmentFileName
                )
            }
            .launchIn(viewModelScope)

        eventBus.events.filterIsInstance<OpenChatCapsuleEvent>()
            .onEach { openChatEvent: OpenChatCapsuleEvent ->
                analyticsTracker.trackEvent(
                    OpenedChatAnalyticsEvent(
                        openChatEvent.source,
                        openChatEvent.hasUnreadMessage,
                        openChatEvent.searchTerm
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun hideChatBubble() {
        _viewState.value = _viewState.value.copy(showChatBubble = false)
    }

    fun sendButtonClicked() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            val messageTextTrimmed = _viewState.value.messageInputText.trim().takeIf { it.isNotEmpty() }
            val newMessage: Message? = messageTextTrimmed?.let {
                Message(
                    messageText = it.withMaskedCreditCardNumbers(),
                    sender = Message.Sender.CUSTOMER,
                    timestamp = ZonedDateTime.now()
                )
            }

            val newAttachmentMessage: Message? =
                _viewState.value.attachmentFileNames.firstOrNull()?.let {
                    Message(
                        messageText = "",
                        sender = Message.Sender.CUSTOMER,
                        timestamp = ZonedDateTime.now(),
                        attachmentLocalFilePath = it
                    )
                }

            newMessage?.let {
                chatRepository.send(it)
                // if the websocket is connected, we assume the message has been sent successfully
                // if not, we assume it has failed
                val sentSuccessfully = isSocketConnected()
                val messageSendingState = if (sentSuccessfully) Message.MessageState.SENT else Message.MessageState.FAILED

                val sentMessage = it.copy(messageState = messageSendingState)
                _viewState.value = _viewState.value.copy(
                    messages = listOf(sentMessage) + _viewState.value.messages,
                    messageInputText = "",
                    attachmentFileNames = emptyList()
                )

                val source = params?.source
                val usedPrepopulatedMessage = sentMessage.messageText == _viewState.value.prePopulatedText
                analyticsTracker.trackEvent(
                    SendChatAnalyticsEvent(
                        type = SendChatAnalyticsEvent.Type.Text,
                        autoPopulated = usedPrepopulatedMessage,
                        source = source
                    )
                )
            }

            newAttachmentMessage?.let {
                // show the new message in the UI
                _viewState.value = _viewState.value.copy(
                    messages = listOf(it) + _viewState.value.messages,
                    messageInputText = "",
                    attachmentFileNames = emptyList()
                )

                when (val result = sendChatMediaMessageUseCase(it)) {
                    is SendChatMessageResult.Success -> {
                        updateMessage(result.newMessage.copy(messageState = Message.MessageState.SENT))
                    }

                    is SendChatMessageResult.Failure -> {
                        processFailedMessage(newAttachmentMessage.id, result.errorSummary)
                    }
                }
                analyticsTracker.trackEvent(
                    SendChatAnalyticsEvent(type = SendChatAnalyticsEvent.Type.Attachment)
                )
            }
        }
    }

    private fun markMessageAsSent(message: Message) {
        _viewState.value = _viewState.value.copy(
            messages = _viewState.value.messages.map {
                if (it.id == message.id) {
                    it.copy(messageState = Message.MessageState.SENT)
                } else {
                    it
                }
            }
        )
    }

    internal fun updateMessage(newMessage: Message) {
        _viewState.value = _viewState.value.copy(
            messages = _viewState.value.messages.map {
                if (it.id == newMessage.id) {
                    newMessage
                } else {
                    it
                }
            }
        )
    }

    private fun fetchDownloadURLs() {
        _viewState.value.messages.forEach {
            if (it.attachmentDownloadState == Message.AttachmentDownloadState.Loading &&
                it.attachmentRemoteFilePath != null
            ) {
                downloadImageForMessage(it)
            }
        }
    }

    fun onImageClickedForMessage(
        message: Message
    ) {
        downloadImageForMessage(message)
    }

    private fun downloadImageForMessage(
        message: Message
    ) = viewModelScope.safeLaunch(
        errorReporter = errorReporter,
        block = downloadImageForMessageAction(message, this)
    )

    fun connect() {
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            chatRepository.openConnection()
        }
    }

    private fun disconnect() {
        chatRepository.closeConnection()
    }

    fun messageClicked(message: Message) {
        if (message.messageState == Message.MessageState.FAILED) {
            showRetryMessageDialog(message)
        }
    }

    fun onLinkClicked(type: LinkType, value: String) {
        when (type) {
            LinkType.PHONE -> handlePhoneLink(value)
            LinkType.URL -> {
                var uri = value.toUri()
                if (uri.scheme == null) {
                    uri = "https://$uri".toUri()
                }

                handleUrlLink(uri)
            }

            LinkType.EMAIL -> handleEmailLink(value)
            else -> Unit
            // do nothing
        }
    }

    private fun handleEmailLink(email: String) =
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$email")
                action = Intent.ACTION_SENDTO
            }
            intentChannel.send(intent)
        }

    private fun handlePhoneLink(phone: String) =
        viewModelScope.safeLaunch(
            errorReporter = errorReporter
        ) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
                action = Intent.ACTION_DIAL
            }
            intentChannel.send(intent)
        }

    private fun handleUrlLink(uri: Uri) =
        viewModelScope.safeLaunch(
            errorReporter = errorReporter,
            block = handleUrlLinkAction(uri, this)
        )

    private fun showRetryMessageDialog(message: Message) =
        viewModelScope.safeLaunch(
            errorReporter = errorReporter,
            block = showRetryMessageDialogAction(message, this)
        )

    fun retryMessage(message: Message, retryMessageType: RetryMessageType) {
        when (retryMessageType) {
            RetryMessageType.RETRY_SEND -> {
                viewModelScope.safeLaunch(
                    errorReporter = errorReporter
                ) {
                    chatRepository.send(message)

                    _viewState.value = _viewState.value.copy(
                        messages = _viewState.value.messages.map { m ->
                            if (m.id == message.id) {
                                m.copy(
                                    messageState = if (isSocketConnected()) {
                                        Message.MessageState.SENT
                                    } else {
                                        Message.MessageState.FAILED
                                    }
                                )
                            } else {
                                m
                            }
                        }
                    )
                }
            }

            RetryMessageType.SEND_AS_SMS -> {
                viewModelScope.safeLaunch(
                    errorReporter
                ) {
                    smsChannel.send(message.messageText)
                }
            }

            else -> Unit
            // do nothing
        }
    }

    fun trackChatClosed() {
        analyticsTracker.trackEvent(ClosedChatAnalyticsEvent)
    }

    private fun markMessagesAsRead() {
        viewModelScope.safeLaunch(
            errorReporter
        ) {
            when (val response = chatRepository.markMessagesAsRead()) {
                is DataResponse.Success -> {
                    fetchUnreadMessageCount()
                }

                is DataResponse.Error -> {
                    // do nothing
                }
            }
        }
    }

    fun fetchUnreadMessageCount() {
        viewModelScope.safeLaunch(
            errorReporter
        ) {
            when (val response = chatRepository.fetchUnreadMessageCount()) {
                is DataResponse.Success -> {
                    _unreadMessageCount.value = response.data.count
                }

                is DataResponse.Error -> {
                    // do nothing
                }
            }
        }
    }

    fun openedChat(chatFragmentParams: ChatFragmentParams, context: Context) {
        params = chatFragmentParams
        _viewState.update { viewState ->
            viewState.copy(prePopulatedText = chatFragmentParams.message.getValue(context))
        }
        chatFragmentParams.source?.let {
            analyticsTracker.trackEvent(
                OpenedChatAnalyticsEvent(
                    source = it,
                    hasUnreadMessage = chatFragmentParams.unreadMessageCount != 0
                )
            )
        }
    }

    fun openDeviceNotificationSettings() {
        permissionsHelper.openDeviceNotificationSettings(appContext)
    }

    override fun onCleared() {
        disconnect()
        super.onCleared()
    }

    companion object {
        const val CHAT_HISTORY_MESSAGE_COUNT = 50
    }
}
