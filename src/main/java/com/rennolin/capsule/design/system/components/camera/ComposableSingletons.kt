/*
 * Holds fixed composable lambdas for the capture frame and camera controls, grouped by component.
 * Each is created once, when its object is first used, and then shared by every caller.
 */
package com.rennolin.capsule.design.system.components.camera

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.rennolin.capsule.design.system.R

internal object ComposableSingletons {
    internal object CaptureCardFrameKt {
        /**
         * The null content description marks the frame image as decorative, so accessibility
         * services skip it.
         */
        val lambda1:
            @Composable () -> Unit = {
                Image(
                    painter = painterResource(id = R.drawable.ic_frame),
                    contentDescription = null
                )
            }
        val lambda2:
            @Composable () -> Unit = {
                CaptureCardFrame(
                    R.string.photo_id_capture_prompt
                )
            }
    }
    internal object CameraControlsKt {
        val lambda1:
            @Composable () -> Unit = {
                CameraControlsTakePicture {}
            }
        /**
         * Both callbacks are empty, so the confirm controls render but do nothing when used.
         */
        val lambda2:
            @Composable () -> Unit = {
                CameraControlsConfirmPicture(Modifier, {}, {})
            }
    }
}
