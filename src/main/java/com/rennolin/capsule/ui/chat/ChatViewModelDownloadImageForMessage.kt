/*
 * Resolves a message's image attachment to a download URL and pushes the updated message through
 * updateMessage. The view model's remoteFilePathMap caches remote path to URL, so a path that was
 * already resolved skips the use case. downloadImageForMessageAction wraps the call as a deferred
 * suspend lambda.
 */
package com.rennolin.capsule.ui.chat

import com.module.core.models.DownloadChatImageResult
import com.module.core.models.chat.Message

internal suspend fun ChatViewModel.downloadImageForMessage(message: Message) {
    // A null attachment path becomes the empty string, so every message without a path shares one
    // cache key.
    if (remoteFilePathMap.containsKey(message.attachmentRemoteFilePath.orEmpty())) {
        val downloadUrl = remoteFilePathMap[message.attachmentRemoteFilePath.orEmpty()]
        updateMessage(
            message.copy(
                attachmentDownloadState = Message.AttachmentDownloadState.Success(
                    downloadUrl.orEmpty()
                )
            )
        )
        return
    }

    val message = downloadChatImageUseCase(message.attachmentRemoteFilePath.orEmpty()).let {
        message.copy(
            attachmentDownloadState = when (it) {
                is DownloadChatImageResult.Success -> {
                    // Only successful downloads are cached, so a failed path goes back to the use
                    // case on the next call.
                    remoteFilePathMap[message.attachmentRemoteFilePath.orEmpty()] = it.downloadUrl
                    Message.AttachmentDownloadState.Success(it.downloadUrl)
                }

                is DownloadChatImageResult.Failure -> Message.AttachmentDownloadState.Failure
            }
        )
    }
    updateMessage(message)
}

internal fun downloadImageForMessageAction(message: Message, viewModel: ChatViewModel): suspend () -> Unit =
    { viewModel.downloadImageForMessage(message) }
