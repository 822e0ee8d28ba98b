/*
 * Two composables for a camera screen. One hosts a CameraX preview view inside Compose, attaches
 * the given controller and binds it to the lifecycle owner. The other loads an image file from
 * disk with Coil and crops it to fill its bounds. Both set test tags, and the image view also
 * stores the file's path in semantics.
 */
package com.rennolin.capsule.design.system.components.camera

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.rennolin.capsule.design.system.utils.imagePath
import java.io.File

@Composable
fun CameraContent(cameraController: LifecycleCameraController, lifecycleOwner: LifecycleOwner) {
    // The factory runs only when the view is first created, so the controller is attached and
    // bound to the lifecycle once per view instance.
    AndroidView(
        modifier = Modifier.testTag("CameraView"),
        factory = { context ->
            val previewView = PreviewView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)
                // FILL_CENTER scales the preview to cover the whole view and crops any overflow
                // around the center.
                scaleType = PreviewView.ScaleType.FILL_CENTER
            }
            previewView.controller = cameraController
            cameraController.bindToLifecycle(lifecycleOwner)
            previewView
        }
    )

}

@Composable
fun PictureFromFile(imageFile: File) {
    val context = LocalContext.current

    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageFile.absolutePath)
            .build(),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                testTag = "PictureFromFile"
                // Tests can read this property to check which file is shown.
                imagePath = imageFile.absolutePath
            },
        contentScale = ContentScale.Crop,
    )
}
