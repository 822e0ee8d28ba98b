/*
 * Holds the download URL, copied unchanged from BFFDownloadChatImageResponseBody.
 */
package com.module.core.models.chat

data class DownloadChatImageResponse(val downloadUrl: String)
