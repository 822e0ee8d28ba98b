/*
 * Draws a light green rounded bubble holding an optional heading above a description, with a
 * curved tail at its lower-left corner. The public composable decides what to show and lays out
 * the text, while the private tail composable runs inside the bubble's box scope and fills a
 * custom path shape in the same green. A preview wraps a sample bubble in the app theme.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun EssentialsProductDetailsBubble(
    title: String,
    description: String
) {
    // A blank description hides the whole bubble, tail included, even when the title has text.
    if (description.isBlank()) return
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(CapsuleColorPalette.green00, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {

        // The tail is emitted before the column, so it is drawn first and the text paints over it
        // where they overlap.
        BubbleTail()

        Column {
            // The heading and its 8dp gap below appear only for a non-blank title; otherwise the
            // description starts at the top.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = CapsuleTypography.heading4,
                    color = CapsuleColorPalette.green60
                )
                VerticalSpacer(8.dp)
            }
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = CapsuleTypography.body,
                color = CapsuleColorPalette.blue30
            )
        }
    }
}

// Curved speech-bubble tail drawn below the bubble's bottom-start corner.
@Composable
private fun BoxScope.BubbleTail() {
    // The 16dp padding of the parent moves the bottom-start alignment inward, so the offset of
    // minus 16dp across and 16dp down puts the tail box back at the bubble's outer bottom-left
    // corner.
    Box(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .offset(x = (-16).dp, y = 16.dp)
            .background(CapsuleColorPalette.green00, object : Shape {
                override fun createOutline(
                    size: Size,
                    layoutDirection: LayoutDirection,
                    density: Density
                ): Outline {
                    // Both radii scale with pixel density; at density 2, overlap is 48px and
                    // cornerRadius is 32px.
                    val overlap = 24f * density.density
                    val cornerRadius = 16f * density.density
                    val path = Path()
                    path.moveTo(x = -overlap, y = size.height)
                    // The arc is centred one overlap radius up and left of the box's bottom-right
                    // corner. It starts at 90 degrees, the bottom point (width minus overlap,
                    // height), and sweeps back to 0 degrees, ending at (width, height minus
                    // overlap). With forceMoveTo set it opens a new contour, so the earlier moveTo
                    // point is not joined to it.
                    path.arcTo(
                        rect = Rect(
                            center = Offset(
                                x = size.width - overlap,
                                y = size.height - overlap
                            ),
                            radius = overlap
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = -90f,
                        forceMoveTo = true,
                    )
                    // With forceMoveTo, the second arc opens another contour at its start point,
                    // (0, height minus cornerRadius), which is the point this line ends on. It
                    // then curves from the left side down to (cornerRadius, height).
                    path.lineTo(x = 0f, y = size.height - cornerRadius)
                    path.arcTo(
                        rect = Rect(
                            center = Offset(
                                x = cornerRadius,
                                y = size.height - cornerRadius
                            ),
                            radius = cornerRadius
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = -90f,
                        forceMoveTo = true
                    )
                    // The line runs from the end of the corner arc out to the left of the box.
                    // close() then joins it back to the start of the corner arc, so the second
                    // contour is a closed, curved wedge.
                    path.lineTo(x = -overlap, y = size.height)
                    path.close()
                    return Outline.Generic(path)
                }
            })
    )
}

/**
 * The preview uses a two-line title and description, so both the heading and its spacer can be
 * seen.
 */
@Preview
@Composable
private fun EssentialsProductDetailsBubblePreview() = CapsuleTheme {
    EssentialsProductDetailsBubble(
        title = "Who should take this medication?",
        description = "Consider consulting with a healthcare professional to ensure it is suitable for your individual needs."
    )
}
