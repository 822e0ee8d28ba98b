/*
 * Handles one CameraX in-memory capture. On success, the frame becomes a bitmap, which is written
 * as JPEG at quality 80 into dir under the name the view model supplies, and the file is passed to
 * the view model. On failure, the fragment shows an error and the view model receives the
 * exception.
 */
package com.rennolin.capsule.ui.insurance.capture

import android.graphics.Bitmap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.module.api.data.utils.utils.toBitmap
import java.io.File
import java.io.FileOutputStream

class PhotoCaptureCallback(
    private val dir: File,
    private val fragment: CaptureInsuranceFragment
) : ImageCapture.OnImageCapturedCallback() {

    override fun onCaptureSuccess(image: ImageProxy) {

        val bitmap = image.toBitmap()

        // Closed right after conversion and before the slower file write, so the ImageProxy is
        // released early.
        image.close()

        val file = File(dir, fragment.captureInsuranceViewModel.getPhotoFileName())

        val outputStream = FileOutputStream(file)

        outputStream.use {

            val format = Bitmap.CompressFormat.JPEG

            bitmap.compress(format, 80, it)
        }

        fragment.captureInsuranceViewModel.imageCaptured(file)
    }

    override fun onError(exception: ImageCaptureException) {

        fragment.displayCaptureError()

        fragment.captureInsuranceViewModel.reportCaptureError(exception)
    }
}
