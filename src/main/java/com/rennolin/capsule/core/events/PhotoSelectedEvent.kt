/*
 * Defines the event raised when a photo is chosen, carrying the image path and an optional source.
 */
package com.rennolin.capsule.core.events

import com.module.analytic.analytics.PhotoIDUploadSource

data class PhotoSelectedEvent(val imagePath: String, val source: Source?) : CapsuleEvent {
    enum class Source {
        YOUR_ACCOUNT_ID,
        CHECKOUT,
        CHAT
    }

    companion object {
        /**
         * Maps each upload source to its matching Source constant; no upload source maps to CHAT.
         */
        fun photoSelectedEventSourceFromPhotoIdUploadSource(src: PhotoIDUploadSource): Source =
            when (src) {
                PhotoIDUploadSource.CHECKOUT -> Source.CHECKOUT
                PhotoIDUploadSource.ACCOUNT -> Source.YOUR_ACCOUNT_ID
            }
    }
}
