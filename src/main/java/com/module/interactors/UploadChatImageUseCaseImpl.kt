/*
 * Uploads a chat image in two repository requests: an upload URL is fetched for the image type,
 * then the named file is sent to that URL. Success reports the file path from the first response,
 * and an error at either step becomes a failure carrying that step's message.
 */
package com.module.interactors

import com.module.api.data.chat.ChatRepository
import com.module.api.data.usecase.UploadChatImageUseCase
import com.module.core.models.UploadChatAttachmentResult
import com.module.core.models.chat.ImageType
import com.module.core.models.chat.UploadChatImageResponse
import com.module.core.models.common.DataResponse

internal class UploadChatImageUseCaseImpl constructor(
    private val chatRepository: ChatRepository,
) : UploadChatImageUseCase {

    override suspend operator fun invoke(
        fileName: String,
        imageType: ImageType,
    ): UploadChatAttachmentResult {
        // The file upload is attempted only after the URL request succeeds.
        return when (
            val uploadURLResponse = chatRepository.fetchUploadURL(imageType = imageType)
        ) {
            is DataResponse.Success -> uploadAttachment(
                uploadURLResponse = uploadURLResponse,
                fileName = fileName,
            )
            is DataResponse.Error -> {
                UploadChatAttachmentResult.Failure(errorSummary = uploadURLResponse.errorMessage.orEmpty())
            }
        }
    }

    /**
     * Takes the whole success value so that the uploadUrl and filePath used both come from the
     * same response.
     */
    private suspend fun uploadAttachment(
        uploadURLResponse: DataResponse.Success<UploadChatImageResponse>,
        fileName: String,
    ): UploadChatAttachmentResult {
        return when (
            val uploadResponse = chatRepository.uploadAttachment(
                url = uploadURLResponse.data.uploadUrl,
                attachmentFileName = fileName,
            )
        ) {
            is DataResponse.Success -> UploadChatAttachmentResult.Success(
                filePath = uploadURLResponse.data.filePath,
            )
            is DataResponse.Error -> {
                // A null error message becomes an empty summary, the same as in the URL step.
                UploadChatAttachmentResult.Failure(errorSummary = uploadResponse.errorMessage.orEmpty())
            }
        }
    }
}
