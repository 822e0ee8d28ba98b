/*
 * Maps the lowercase status strings in JSON to enum constants through their @Json names. Each
 * constant converts to the same-named core PhotoIDVerificationStatus.
 */
package com.module.bff.models

import com.module.core.models.PhotoIDVerificationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFPhotoIDVerificationStatus {
    @Json(name = "unverified")
    UNVERIFIED,

    @Json(name = "uploaded")
    UPLOADED,

    @Json(name = "pending")
    PENDING,

    @Json(name = "failed")
    FAILED,

    @Json(name = "verified")
    VERIFIED,

    @Json(name = "none")
    NONE;

    /**
     * The exhaustive when means an added constant fails to compile until it is mapped here.
     */
    fun toPhotoIDVerificationStatus(): PhotoIDVerificationStatus {
        return when (this) {
            UNVERIFIED -> PhotoIDVerificationStatus.UNVERIFIED
            UPLOADED -> PhotoIDVerificationStatus.UPLOADED
            PENDING -> PhotoIDVerificationStatus.PENDING
            FAILED -> PhotoIDVerificationStatus.FAILED
            VERIFIED -> PhotoIDVerificationStatus.VERIFIED
            NONE -> PhotoIDVerificationStatus.NONE
        }
    }
}
