/*
 * Response body carrying a possibly null url from a photo ID upload.
 */
package com.module.core.models

import androidx.annotation.Keep

@Keep
data class PhotoIDUploadResponse(
    val url: String?
)
