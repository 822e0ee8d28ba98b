package com.module.core.models.chat

/**
 * uploadUrl is where the file is sent; filePath is the remote path that the message then carries.
 */
data class UploadChatImageResponse(val uploadUrl: String, val filePath: String)
