/*
 * Asks the chat repository for a download URL for a file path and maps the repository response
 * onto the use case's own result type.
 */
package com.module.interactors

import com.module.api.data.chat.ChatRepository
import com.module.api.data.usecase.DownloadChatImageUseCase
import com.module.core.models.DownloadChatImageResult
import com.module.core.models.common.DataResponse

class DownloadChatImageUseCaseImpl(private val chatRepository: ChatRepository) :
    DownloadChatImageUseCase {
    override suspend fun invoke(filePath: String): DownloadChatImageResult {
        // The when is exhaustive over Error and Success, so an error yields Failure and drops its
        // details. Success carries only the downloadUrl field.
        return when (val result = chatRepository.fetchDownloadURL(filePath = filePath)) {
            is DataResponse.Error -> DownloadChatImageResult.Failure
            is DataResponse.Success -> DownloadChatImageResult.Success(result.data.downloadUrl)
        }
    }

}
