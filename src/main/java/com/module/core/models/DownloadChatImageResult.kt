/*
 * Chat image download outcome: Success carries a URL, Failure carries nothing.
 */
package com.module.core.models

sealed class DownloadChatImageResult {
    data class Success(val downloadUrl: String) : DownloadChatImageResult()
    object Failure : DownloadChatImageResult()
}
