/*
 * Immutable capture screen state: an optional image file and a loading flag.
 */
package com.rennolin.capsule.ui.photoidupload.capture

import java.io.File

data class CapturePhotoIdViewState(
    val image: File? = null,
    val isLoading: Boolean = false
)
