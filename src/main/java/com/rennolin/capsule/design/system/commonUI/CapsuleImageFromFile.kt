/*
 * Decodes a local image file into a bitmap and draws it with Compose's Image, passing through the
 * description, modifier, scale and alpha. The decoding runs inline in the composable body each
 * time it executes, and the SDK level picks the decoder.
 */
package com.rennolin.capsule.design.system.commonUI

import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import java.io.File

@Composable
fun CapsuleImageFromFile(
    imageFileName: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
) {
    // imageFileName is read as a filesystem path, and the resulting file Uri lets either decoder
    // open it through the content resolver.
    val imageModel = Uri.fromFile(File(imageFileName))
    // ImageDecoder is only available from API 28; older versions fall back to MediaStore
    val bitmap =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(LocalContext.current.contentResolver, imageModel)
            )
        } else {
            MediaStore.Images.Media.getBitmap(LocalContext.current.contentResolver, imageModel)
        }
    // Both branches produce an Android Bitmap, which asImageBitmap adapts for Compose; if decoding
    // throws, nothing is drawn.
    Image(
        bitmap = bitmap!!.asImageBitmap(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        alpha = alpha,
    )
}
