package com.module.core.models.chat

import android.os.Parcelable
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * A chat message. A new message starts as SENDING with a fresh random id; an attachment is either a
 * local file still to be uploaded or a remote path whose download URL is fetched later.
 */
@Parcelize
data class Message(
    val messageText: String,
    val sender: Sender,
    val timestamp: ZonedDateTime,
    val attachmentLocalFilePath: String? = null,
    val attachmentRemoteFilePath: String? = null,
    val id: String = UUID.randomUUID().toString(),
    val messageState: MessageState = MessageState.SENDING,
    val attachmentDownloadState: AttachmentDownloadState = AttachmentDownloadState.Loading,
) : Parcelable {

    fun isMediaMessage(): Boolean = attachmentLocalFilePath != null || attachmentRemoteFilePath != null

    enum class Sender { CAPSULE, CUSTOMER }

    enum class MessageState { SENDING, SENT, FAILED }

    sealed class AttachmentDownloadState : Parcelable {
        @Parcelize
        data object Loading : AttachmentDownloadState()

        @Parcelize
        data class Success(val downloadUrl: String) : AttachmentDownloadState()

        @Parcelize
        data object Failure : AttachmentDownloadState()
    }
}
