/*
 * Builds a camera capture overlay: a caller-supplied frame is centred in a full-screen constraint
 * layout, and four tinted boxes fill the space to its left, right, above and below, so only the
 * frame's own area is left uncovered. The side boxes span the full height, while the top and
 * bottom boxes span only the gap between them, so the four panels tile the surround without
 * overlapping. An optional title sits just above the frame. CaptureCardFrame supplies a fixed
 * drawable as the frame.
 */
package com.rennolin.capsule.design.system.components.camera

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.utils.backgroundColor

/**
 * The default alpha of the background around the frame.
 */
private const val BACKGROUND_DEFAULT_ALPHA = 0.6f

/**
 * Draws [frame] in the middle of the screen and covers the area around it with
 * [backgroundColor]. When [title] is specified it is displayed above the frame in [contentColor].
 */
@Composable
fun CaptureFrame(
    @StringRes title: Int? = null,
    backgroundColor: Color = CapsuleColorPalette.blue90
        .copy(alpha = BACKGROUND_DEFAULT_ALPHA),
    contentColor: Color = Color.White,
    frame: @Composable () -> Unit
) {

    // The root tag "CameraCardFrame" lets UI tests locate the whole overlay.
    ConstraintLayout(modifier = androidx.compose.ui.Modifier
        .fillMaxSize()
        .testTag("CameraCardFrame")) {

        val (frameRef, left, topRef, right, bottomRef, label) = createRefs()

        // Linking all four edges to the parent centres this box, and wrapContentSize lets it take
        // the frame's measured size, so the frame's bounds become the hole the four panels border.
        Box(
            modifier = Modifier
                .constrainAs(frameRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .background(Color.Transparent)
                .wrapContentSize()
        ) {
            frame()
        }

        Box(modifier = Modifier
            .constrainAs(left) {
                start.linkTo(parent.start)
                end.linkTo(frameRef.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // The panel stretches from the screen edge to the frame's start at full height; on
                // a 400dp-wide screen with a 300dp frame, each side panel is 50dp wide.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(backgroundColor)
            .semantics {
                testTag = "background"
                // The colour is also exposed as a semantics property, so tests can check it on
                // each node tagged "background", a tag all four panels share.
                this.backgroundColor = backgroundColor
            }
        )

        Box(modifier = Modifier
            .constrainAs(right) {
                start.linkTo(frameRef.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(backgroundColor)
            .semantics {
                testTag = "background"
                this.backgroundColor = backgroundColor
            }
        )

        Box(modifier = Modifier
            .constrainAs(topRef) {
                top.linkTo(parent.top)
                bottom.linkTo(frameRef.top)
                // Starting at the left panel's end rather than the parent's keeps the corners out
                // of this panel, so no area is tinted twice and no corner comes out darker from
                // two translucent layers.
                start.linkTo(left.end)
                end.linkTo(right.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(backgroundColor)
            .semantics {
                testTag = "background"
                this.backgroundColor = backgroundColor
            }
        )

        Box(modifier = Modifier
            .constrainAs(bottomRef) {
                top.linkTo(frameRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(left.end)
                end.linkTo(right.start)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            .background(backgroundColor)
            .semantics {
                testTag = "background"
                this.backgroundColor = backgroundColor
            }
        )

        // With a null title no text is composed and the label reference stays unconstrained.
        if (title != null) {
            Text(
                text = stringResource(title),
                modifier = Modifier
                    .constrainAs(label) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // A bias of 1 places the text at the bottom of the space between the
                        // screen top and the frame top, so it hugs the frame; the padding of 48dp
                        // horizontally and 36dp vertically keeps it off the screen edges and the
                        // frame.
                        linkTo(
                            top = parent.top,
                            bottom = frameRef.top,
                            bias = 1f
                        )
                    }
                    .padding(PaddingValues(48.dp, 36.dp)),
                color = contentColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        }
    }
}

/**
 * Passes its parameters straight to CaptureFrame with the same defaults, so both composables share
 * the 0.6 alpha tint unless the caller overrides it.
 */
@Composable
fun CaptureCardFrame(
    @StringRes title: Int? = null,
    backgroundColor: Color = CapsuleColorPalette.blue90
        .copy(alpha = BACKGROUND_DEFAULT_ALPHA),
    contentColor: Color = Color.White,
) {
    // The image has a null content description, so accessibility services treat it as decorative.
    CaptureFrame(title = title, backgroundColor = backgroundColor, contentColor = contentColor, frame = {
        Image(
            painter = painterResource(id = R.drawable.capture_card_frame),
            contentDescription = null
        )
    })
}

@Preview
@Composable
fun CaptureCardFramePreview() {
    // The preview uses all default arguments, so it shows the tinted overlay and frame with no
    // title.
    CapsuleTheme {
        CaptureCardFrame()
    }
}
