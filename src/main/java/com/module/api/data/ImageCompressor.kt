/*
 * Suspending compression of the image at a path into a File.
 */
package com.module.api.data

import java.io.File

interface ImageCompressor {
    suspend fun compress(imagePath: String): File
}
