/*
 * Shows a photo ID capture screen in Compose. A stateful entry point reads the view model's state
 * and passes a stateless overload the view model's methods as callbacks. The overload shows either
 * a live camera preview or a review of the saved picture file. A captured frame goes from the
 * camera callback to the view model together with a photos folder. Once the state holds an image,
 * the screen switches to the confirm view, where submit and cancel go back to the view model. A
 * loading spinner covers either view while the state is loading.
 */
package com.rennolin.capsule.ui.photoidupload.capture.content

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.CapsuleCircularProgressIndicator
import com.rennolin.capsule.design.system.components.camera.CameraControlsConfirmPicture
import com.rennolin.capsule.design.system.components.camera.CameraControlsTakePicture
import com.rennolin.capsule.design.system.components.camera.CaptureCardFrame
import com.rennolin.capsule.design.system.components.camera.CameraContent
import com.rennolin.capsule.design.system.components.camera.PictureFromFile
import com.rennolin.capsule.ui.photoidupload.capture.CapturePhotoIdViewModel
import com.rennolin.capsule.ui.photoidupload.capture.CapturePhotoIdViewState
import java.io.File

@Composable
fun CapturePhotoIdContent(viewModel: CapturePhotoIdViewModel) {
    val context = LocalContext.current
    // remember keeps a single controller across recompositions, so the camera binding is not
    // rebuilt each time the state changes.
    val controller = remember { LifecycleCameraController(context) }
    // The folder under app-private storage is resolved and created only on first composition, not
    // on every recomposition.
    val photosDir = remember {
        File(context.filesDir, "photos").apply {
            if (!exists()) mkdir()
        }
    }

    // collectAsState subscribes to the view model's flow, so each new state emission recomposes
    // this screen.
    val viewState = viewModel.viewState.collectAsState().value

    CapturePhotoIdContent(
        viewState,
        controller,
        onCaptureImageSuccess = { image -> viewModel.captureImage(image, photosDir) },
        onCaptureImageError = viewModel::reportError,
        onSubmitPhoto = viewModel::uploadPhoto,
        onCancel = viewModel::cancel,
    )
}

/**
 * This overload holds no state of its own, so tests and previews can drive it with a fixed view
 * state and plain lambdas.
 */
@Composable
fun CapturePhotoIdContent(
    viewState: CapturePhotoIdViewState,
    cameraController: LifecycleCameraController,
    onCaptureImageSuccess: (ImageProxy) -> Unit,
    onCaptureImageError: (Exception) -> Unit,
    onSubmitPhoto: () -> Unit,
    onCancel: () -> Unit,
) {
    Box(modifier = Modifier.background(Color.Black)) {
        // A null image means no picture is stored yet, so the live camera is shown; a non-null one
        // switches to review.
        if (viewState.image == null) {
            TakePictureContent(
                cameraController = cameraController,
                onCaptureImageSuccess = onCaptureImageSuccess,
                onCaptureImageError = onCaptureImageError,
                onCancel = onCancel,
            )
        } else {
            // viewState.image is read again here instead of through a local, which is why a
            // non-null assertion follows the null check above.
            ConfirmPictureContent(
                viewState.image!!,
                onSubmitPhoto = onSubmitPhoto,
                onCancel = onCancel,
            )
        }
        // The spinner is the last child of the Box, so it draws on top of whichever view is
        // showing.
        if (viewState.isLoading) {
            CapsuleCircularProgressIndicator(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center)
                    .testTag("Loading")
            )
        }
    }
}

@Composable
private fun BoxScope.TakePictureContent(
    cameraController: LifecycleCameraController,
    onCaptureImageSuccess: (imageProxy: ImageProxy) -> Unit,
    onCaptureImageError: (Exception) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current

    CameraContent(cameraController, LocalLifecycleOwner.current)
    CaptureCardFrame(R.string.photo_id_capture_prompt)
    CameraControlsTakePicture(
        Modifier.align(Alignment.BottomCenter),
        onTakePicture = {
            ContextCompat.getMainExecutor(context).let { executor ->
                cameraController.takePicture(
                    executor,
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            // The proxy is handed over still open; under CameraX, whoever receives
                            // it must close it to free the capture buffer.
                            onCaptureImageSuccess(image)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            onCaptureImageError(exception)
                        }
                    }
                )
            }
        }
    )

    // The close icon is aligned top-left over the preview and leaves the flow through onCancel.
    Icon(
        painter = painterResource(id = R.drawable.ic_close_20),
        contentDescription = "Close",
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 24.dp, top = 40.dp)
            .size(24.dp)
            .clickable(onClick = onCancel)
            .testTag("CloseButton"),
        tint = Color.White
    )
}

@Composable
private fun BoxScope.ConfirmPictureContent(
    image: File,
    onSubmitPhoto: () -> Unit,
    onCancel: () -> Unit,
) {
    // Shows the stored picture file instead of the live camera while the user decides.
    PictureFromFile(image)
    // The cancel and submit callbacks are passed by position, so their order must match the
    // component's parameters.
    CameraControlsConfirmPicture(
        Modifier.align(Alignment.BottomCenter),
        onCancel,
        onSubmitPhoto
    )

    // The back arrow calls onCancel, the same handler as the cancel control, even though its label
    // reads Close.
    Icon(
        painter = painterResource(id = R.drawable.ic_back_arrow),
        contentDescription = "Close",
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(start = 24.dp, top = 40.dp)
            .size(24.dp)
            .clickable(onClick = onCancel)
            .testTag("CloseButton"),
        tint = Color.White
    )
}
