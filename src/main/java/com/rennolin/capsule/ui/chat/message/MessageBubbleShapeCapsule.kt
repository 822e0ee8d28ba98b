package com.rennolin.capsule.ui.chat.message

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser
import androidx.core.graphics.scaleMatrix

/**
 * Returns new [Shape] with corners' region defined by cornerRadius and tail - indicates a position.
 *
 * @param cornerRadius radius of the bubble corners
 * @param tailWidth width the tail is scaled to
 */
class MessageBubbleShapeCapsule(
    private val cornerRadius: Float,
    private val tailWidth: Float = 8f,
) : Shape {
    /**
     * The shape is always drawn with the tail on the left, even in RTL layouts, because
     * layoutDirection is ignored. Density is also unused, so cornerRadius and tailWidth are
     * treated as pixels, not dp.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // A generic path outline is needed because the bubble joins a rounded rect and a free-form
        // tail, which no single RoundRect can describe.
        return Outline.Generic(
            path = drawBubblePath(size, cornerRadius),
        )
    }

    // The tail is built from the original svg path.
    private fun drawBubblePath(size: Size, cornerRadius: Float) = Path().apply {
        reset()

        val originalTailVector =
            "m14 22c0.8 0.4 1.3 1.2 1.3 2.1 0 1.3-1.1 2.3-2.3 2.3h-13v-26c-8.6e-4 9.2 5.3 18 14 22z"
        // The tail path is parsed again on every outline request, so each size change builds a
        // fresh path.
        val tail = PathParser.createPathFromPathData(originalTailVector).asComposePath()

        val scale = tailWidth / tail.getBounds().width
        // take native to manipulate with path
        val nativePath = tail.asAndroidPath()

        // mirror tail horizontally and scale it with given scale parameter
        val matrix = scaleMatrix(-1f * scale, scale)
        // Mirroring with a negative x scale moves the tail to negative x, so its bounds' left edge
        // becomes negative.
        nativePath.transform(matrix)

        // mirrored and scaled Path
        val mirroredPath = nativePath.asComposePath()
        // mirrored translate offsets in relation to mirrored path size
        val mirroredOffset = Offset(-1f * mirroredPath.getBounds().left, size.height - mirroredPath.getBounds().height - 1)
        // move the tail to the bottom-left corner of the bubble
        mirroredPath.translate(mirroredOffset)

        // rounded rect to the right of the tail, with a square bottom-left corner
        addRoundRect(
            RoundRect(
                rect = size.toRect().copy(left = mirroredPath.getBounds().width),
                topLeft = CornerRadius(cornerRadius),
                topRight = CornerRadius(cornerRadius),
                bottomRight = CornerRadius(cornerRadius),
                bottomLeft = CornerRadius.Zero,
            )
        )
        // add mirrored Path to bubble Path
        addPath(mirroredPath)
    }
}
