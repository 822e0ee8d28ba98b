package com.module.api.data.utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.camera.core.ImageProxy

import java.nio.ByteBuffer

private const val LAND_SCAPE_ROTATION = 90f

/**
 * Decodes the first plane of the image as an encoded picture and rotates it to landscape.
 */
fun ImageProxy.toBitmap(): Bitmap {
    val buffer: ByteBuffer = planes[0].buffer
    // Reset the position to zero so the copy below starts at the first byte.
    buffer.rewind()

    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    // Returns null when the bytes are not a decodable image, and createBitmap then fails.
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    val matrix = Matrix()
    // Always 90 degrees, whatever rotation the frame reports.
    matrix.postRotate(LAND_SCAPE_ROTATION)

    return Bitmap.createBitmap(
        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
    )
}
