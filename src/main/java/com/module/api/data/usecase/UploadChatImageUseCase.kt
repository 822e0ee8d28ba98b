/*
 * Takes a file name plus ImageType and suspends until an UploadChatAttachmentResult is ready.
 */
package com.module.api.data.usecase

import com.module.core.models.UploadChatAttachmentResult
import com.module.core.models.chat.ImageType

/**
 * Uploads chat images.
 */
interface UploadChatImageUseCase {

    suspend operator fun invoke(fileName: String, imageType: ImageType): UploadChatAttachmentResult
}
