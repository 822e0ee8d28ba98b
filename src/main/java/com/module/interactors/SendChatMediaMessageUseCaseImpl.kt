/*
 * Sends an image chat message in two stages: the local file is uploaded as a JPEG, then a copy of
 * the message with the returned remote path goes to the chat repository and comes back as the
 * result. A failed upload is reported and nothing is sent.
 */
package com.module.interactors

import com.module.api.data.chat.ChatRepository
import com.module.api.data.usecase.SendChatMediaMessageUseCase
import com.module.api.data.usecase.UploadChatImageUseCase
import com.module.core.models.SendChatMessageResult
import com.module.core.models.UploadChatAttachmentResult
import com.module.core.models.chat.ImageType
import com.module.core.models.chat.Message

internal class SendChatMediaMessageUseCaseImpl constructor(
    private val uploadAttachmentUseCase: UploadChatImageUseCase,
    private val chatRepository: ChatRepository,
) : SendChatMediaMessageUseCase {
    override suspend fun invoke(message: Message): SendChatMessageResult {
        return when (
            val result = uploadAttachmentUseCase(
                fileName = message.attachmentLocalFilePath.orEmpty(),
                imageType = ImageType.JPEG,
            )
        ) {
            is UploadChatAttachmentResult.Success -> message.copy(attachmentRemoteFilePath = result.filePath)
            is UploadChatAttachmentResult.Failure -> {
                // This return leaves invoke at once, skipping the send and the success wrapping
                // below.
                return SendChatMessageResult.Failure(errorSummary = result.errorSummary)
            }
        }.also { chatRepository.send(it) }
            .let { SendChatMessageResult.Success(newMessage = it) }
    }
}
