/*
 * Adapts the Compressor library to ImageCompressor, wrapping the path in a File and returning the
 * library's compressed File.
 */
package com.module.api.data.utils.images

import android.content.Context

import com.module.api.data.ImageCompressor

import id.zelory.compressor.Compressor

import java.io.File

class ThirdPartyImageCompressor(private val appContext: Context) : ImageCompressor {

    override suspend fun compress(imagePath: String): File {
        val imageFile = File(imagePath)
        return Compressor.compress(appContext, imageFile)
    }
}
