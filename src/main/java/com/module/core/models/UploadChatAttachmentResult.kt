/*
 * Outcome of a chat attachment upload: either the stored file path or an error summary.
 */
package com.module.core.models

sealed class UploadChatAttachmentResult {
  data class Success(val filePath: String) : UploadChatAttachmentResult()
  data class Failure(val errorSummary: String) : UploadChatAttachmentResult()
}
