/*
 * Builds a camera control bar for Compose screens: a 72dp image button centered in a full-width
 * ConstraintLayout, plus an optional text button pinned to the right edge. CameraControls holds
 * the layout and takes every color, icon and callback as a parameter. CameraControlsTakePicture
 * and CameraControlsConfirmPicture fill those parameters in for the capture step and the confirm
 * step. The two previews render both variants inside CapsuleTheme.
 */
package com.rennolin.capsule.design.system.components.camera

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.callout

@Composable
fun CameraControls(
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    @DrawableRes mainButtonRes: Int,
    onMainButtonPressed: () -> Unit,
    mainButtonColor: Color? = null,
    @StringRes endButtonTextRes: Int? = null,
    onEndButtonPressed: () -> Unit = {},
    endButtonColor: Color = CapsuleColorPalette.red60,
    endButtonContentColor: Color = Color.White,
) {
    // A null backgroundColor falls back to Transparent, so the bar shows whatever is drawn behind
    // it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor ?: Color.Transparent)
            .padding(PaddingValues(horizontal = 12.dp, vertical = 24.dp))
    ) {
        // Both references are created even when the end button is absent; an unused reference
        // simply constrains nothing.
        val (takePhotoRef, secondaryButtonRef) = createRefs()

        Image(
            modifier = Modifier
                .size(72.dp)
                .constrainAs(takePhotoRef) {
                    // Linking to both opposite edges of the parent on each axis centers the main
                    // button, so it stays in the middle whether or not the end button exists.
                    linkTo(parent.top, parent.bottom)
                    linkTo(parent.start, parent.end)
                }
                .clickable { onMainButtonPressed() }
                .testTag("CameraControlMainButton"),
            painter = painterResource(id = mainButtonRes),
            contentDescription = null,
            colorFilter = mainButtonColor?.let { ColorFilter.tint(it) }
        )

        // The end button is drawn only when a text resource is given; otherwise
        // onEndButtonPressed, endButtonColor and endButtonContentColor have no effect.
        if (endButtonTextRes != null) {
            Button(
                onClick = onEndButtonPressed,
                modifier = Modifier
                    .constrainAs(secondaryButtonRef) {
                        // The button spans from the main button's end to the parent's end with a
                        // 16dp gap, and bias 1f pushes it against the parent's end edge.
                        linkTo(
                            start = takePhotoRef.end,
                            end = parent.end,
                            bias = 1f,
                            startMargin = 16.dp
                        )
                        linkTo(parent.top, parent.bottom)
                        // preferredWrapContent sizes the button to its text but lets it shrink to
                        // the space between the main button and the edge when the text is too
                        // long.
                        width = Dimension.preferredWrapContent
                    }
                    .testTag("CameraControlSecondaryButton"),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = endButtonColor,
                    contentColor = endButtonContentColor
                ),
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp)
            ) {
                // The label is uppercased after the string resource is resolved, so resources can
                // be stored in any case.
                Text(
                    text = stringResource(id = endButtonTextRes)
                        .uppercase(),
                    style = callout
                )
            }
        }
    }
}

@Composable
fun CameraControlsTakePicture(
    modifier: Modifier = Modifier,
    onTakePicture: () -> Unit,
) {
    // The shutter icon is tinted white over a transparent bar, and there is no end button.
    CameraControls(
        modifier = modifier,
        mainButtonRes = R.drawable.ic_shutter_button,
        onMainButtonPressed = onTakePicture,
        mainButtonColor = Color.White
    )
}

@Composable
fun CameraControlsConfirmPicture(
    modifier: Modifier = Modifier,
    onReset: () -> Unit,
    onSubmit: () -> Unit,
) {
    // The reset icon is left untinted on a white bar, and submit uses the default red60 background
    // with white text.
    CameraControls(
        modifier = modifier,
        backgroundColor = Color.White,
        mainButtonRes = R.drawable.ic_reset,
        onMainButtonPressed = onReset,
        endButtonTextRes = R.string.submit,
        onEndButtonPressed = onSubmit
    )
}

@Preview
@Composable
fun CameraControlsTakePicturePreview() {
    CapsuleTheme {
        CameraControlsTakePicture(onTakePicture = {})
    }
}

@Preview
@Composable
fun CameraControlsConfirmPicturePreview() {
    CapsuleTheme {
        CameraControlsConfirmPicture(onReset = {}, onSubmit = {})
    }
}
