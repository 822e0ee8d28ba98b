package com.module.api.data.usecase

import com.module.core.models.DownloadChatImageResult

/**
 * Retrieves Pharmacy media messages to display.
 */
interface DownloadChatImageUseCase {

    /**
     * Takes the image's file path; the download outcome comes back as a result value.
     */
    suspend operator fun invoke(filePath: String): DownloadChatImageResult
}
