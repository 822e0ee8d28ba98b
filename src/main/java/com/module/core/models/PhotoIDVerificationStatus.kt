package com.module.core.models

import androidx.annotation.Keep

/**
 * Status states for photo Id verification.
 * `NONE` refers to the lack of any photo Id record.
 * `FAILED` refers to the photo ID upload but it didn't pass on verification process.
 * `PENDING` refers to the photo ID upload but it's still in processing on verification process.
 * `VERIFIED` refers to the photo ID upload and it passed on verification process.
 * `UNKNOWN` refers something that we don't expect.
 */
@Keep
enum class PhotoIDVerificationStatus {
    UNVERIFIED, UPLOADED, PENDING, FAILED, VERIFIED, NONE, UNKNOWN;

    /**
     * Every state except VERIFIED counts as needing verification, including NONE and UNKNOWN.
     */
    fun stillNeedsVerification() = when (this) {
        VERIFIED -> false
        else -> true
    }

    /**
     * Only UPLOADED counts; PENDING and VERIFIED return false.
     */
    fun isUploaded() = when (this) {
        UPLOADED -> true
        else -> false
    }
}
