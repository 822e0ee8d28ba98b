/*
 * Holds the captured image; confirmation is needed only while a file exists and is unconfirmed.
 */
package com.rennolin.capsule.ui.insurance.capture

import java.io.File

data class CaptureImageViewState(
    val hasConfirmedImage: Boolean = false,
    val file: File? = null,
) {
    val needsConfirmation: Boolean
        get() = !hasConfirmedImage && file != null
}
