/*
 * Turns a chat Message into a MessageDisplayModel for rendering, inside a composable so it can
 * read theme colors, string resources and screen density. The sender decides link and bubble
 * colors, alignment, accessibility description and bubble shape. A FAILED message state sets the
 * error flag. The timestamp is formatted through the passed DateUtils, and a private helper picks
 * the attachment image from the local path or the remote download state.
 */
@file:JvmName("MessageDisplayModelKt")

package com.rennolin.capsule.ui.chat.message

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.UIImage
import com.rennolin.capsule.design.system.commonUI.theme.capsuleLinkText
import com.rennolin.capsule.design.system.commonUI.theme.customerLinkText
import com.module.core.models.chat.Message
import com.module.core.models.chat.Message.AttachmentDownloadState
import com.module.core.models.chat.Message.MessageState
import com.module.core.models.chat.Message.Sender
import com.module.core.utils.time.DateUtils

/**
 * Must run in composition, because MaterialTheme.colors, stringResource and LocalDensity are all
 * read from the current composition.
 */
@Composable
fun Message.toDisplayModel(
    dateUtils: DateUtils = DateUtils
): MessageDisplayModel =
    MessageDisplayModel(
        messageText = messageText,
        message = this,
        linkColor = when (sender) {
            Sender.CUSTOMER -> MaterialTheme.colors.customerLinkText
            Sender.CAPSULE -> MaterialTheme.colors.capsuleLinkText
        },
        messageAlignment =
        when (sender) {
            Sender.CUSTOMER -> Alignment.End
            Sender.CAPSULE -> Alignment.Start
        },
        bubbleBackgroundColor =
        when (sender) {
            Sender.CUSTOMER -> MaterialTheme.colors.primary
            Sender.CAPSULE -> MaterialTheme.colors.background
        },
        bubbleContentColor =
        when (sender) {
            Sender.CUSTOMER -> MaterialTheme.colors.onPrimary
            Sender.CAPSULE -> MaterialTheme.colors.onBackground
        },
        timestampText = dateUtils.getLocalTimeString(timestamp),
        showTimestamp = true,
        attachment = getAttachment(),
        showError = messageState == MessageState.FAILED,
        contentDescription =
        when (sender) {
            Sender.CUSTOMER -> stringResource(
                R.string.customer_chat_message_content_description,
                messageText
            )
            Sender.CAPSULE -> stringResource(
                R.string.capsule_chat_message_content_description,
                messageText
            )
        },
        messageState = messageState,
        messageBubbleShape = when (sender) {
            Sender.CUSTOMER -> MessageBubbleShapeCustomer(
                cornerRadius = with(LocalDensity.current) { 24.dp.toPx() },
                tailWidth = with(LocalDensity.current) { 8.dp.toPx() }
            )
            Sender.CAPSULE -> MessageBubbleShapeCapsule(
                cornerRadius = with(LocalDensity.current) { 24.dp.toPx() },
                tailWidth = with(LocalDensity.current) { 8.dp.toPx() }
            )
        }
    )

// A local file takes precedence over the remote attachment state.
private fun Message.getAttachment(): UIImage? {
    val localFile = attachmentLocalFilePath?.let { UIImage.File(it) }
    val remote = attachmentRemoteFilePath?.let {
        // A remote path maps to a placeholder, a success image carrying its download URL, or a
        // failure image, according to the download state.
        when (val downloadState = attachmentDownloadState) {
            is AttachmentDownloadState.Loading ->
                UIImage.Remote.Placeholder
            is AttachmentDownloadState.Success ->
                UIImage.Remote.Success(downloadState.downloadUrl)
            is AttachmentDownloadState.Failure ->
                UIImage.Remote.Failure
        }
    }
    // The result is null only when neither path is set, and the remote image is still built even
    // when a local file exists.
    return localFile ?: remote
}
