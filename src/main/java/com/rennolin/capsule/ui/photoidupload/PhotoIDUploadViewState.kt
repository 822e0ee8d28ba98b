/*
 * Maps one photo ID verification status to everything the upload screen shows: an icon drawable,
 * an optional tint colour, a label string and whether the call-to-action is visible. Each value is
 * computed once, in the constructor, from photoIDVerificationStatus. A copy() with a new status
 * therefore recomputes all of them together.
 */
package com.rennolin.capsule.ui.photoidupload

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.rennolin.capsule.R
import com.module.core.models.PhotoIDVerificationStatus

data class PhotoIDUploadViewState(
    val showLoading: Boolean = false,
    val photoIDVerificationStatus: PhotoIDVerificationStatus = PhotoIDVerificationStatus.NONE
) {
    /**
     * Only VERIFIED, FAILED and UPLOADED get their own icon, so PENDING, UNVERIFIED and NONE all
     * show the add-photo drawable.
     */
    val statusIcon: Int = when (photoIDVerificationStatus) {
        PhotoIDVerificationStatus.VERIFIED -> R.drawable.ic_confirm
        PhotoIDVerificationStatus.FAILED -> R.drawable.ic_cancel_24px
        PhotoIDVerificationStatus.UPLOADED -> R.drawable.ic_pending
        else -> R.drawable.ic_add_photo
    }

    @ColorRes
    val statusIconTint: Int? = when (photoIDVerificationStatus) {
        PhotoIDVerificationStatus.VERIFIED -> R.color.capsule_green_60
        PhotoIDVerificationStatus.FAILED -> R.color.capsule_error
        PhotoIDVerificationStatus.UPLOADED -> R.color.capsule_blue_30
        else -> null
    }

    @StringRes
    val statusLabel: Int = when (photoIDVerificationStatus) {
        PhotoIDVerificationStatus.VERIFIED -> R.string.id_photo_description_verified
        PhotoIDVerificationStatus.FAILED -> R.string.id_photo_description_failed
        // UNVERIFIED and PENDING share one label, while NONE falls through to the empty string
        // resource.
        PhotoIDVerificationStatus.UNVERIFIED,
        PhotoIDVerificationStatus.PENDING -> R.string.id_photo_description_unverified

        PhotoIDVerificationStatus.UPLOADED -> R.string.id_photo_description_uploaded
        else -> R.string.empty
    }

    /**
     * True only for PENDING, UNVERIFIED or FAILED; for example, UPLOADED or VERIFIED gives false.
     */
    val isCTAVisible: Boolean = (photoIDVerificationStatus == PhotoIDVerificationStatus.PENDING
            || photoIDVerificationStatus == PhotoIDVerificationStatus.UNVERIFIED
            || photoIDVerificationStatus == PhotoIDVerificationStatus.FAILED)
}
