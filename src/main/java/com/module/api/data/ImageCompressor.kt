package com.module.api.data

import java.io.File

interface ImageCompressor {
    /**
     * Returns null when no compressed file is produced, so callers must handle null.
     */
    suspend fun compress(imagePath: String): File?
}
