/*
 * Builds a Compose bubble outline from two parts: a rounded rectangle and a tail, with the tail
 * sitting at the bottom-right. The tail is parsed from fixed path data, scaled evenly so its width
 * equals tailWidth, and shifted toward the bottom-right corner. The rectangle then fills the width
 * left of the tail. The path is rebuilt on every createOutline call.
 */
package com.rennolin.capsule.ui.chat.message

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.PathParser
import androidx.core.graphics.scaleMatrix

/**
 * Message bubble with its tail on the **right**.
 */
class MessageBubbleShapeCustomer(
    private val cornerRadius: Float,
    private val tailWidth: Float = 8f
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(drawBubblePath(size, cornerRadius))
    }

    private fun drawBubblePath(size: Size, cornerRadius: Float): Path {
        val bubblePath = Path().apply { reset() }
        val path = PathParser.createPathFromPathData("m14 22c0.8 0.4 1.3 1.2 1.3 2.1 0 1.3-1.1 2.3-2.3 2.3h-13v-26c-8.6e-4 9.2 5.3 18 14 22z")
        val sourcePath = path.asComposePath()

        // Scale the tail so its width matches tailWidth
        val scale = tailWidth / sourcePath.getBounds().width

        // The Matrix transform needs the platform android.graphics.Path, so any other Path
        // implementation makes this throw.
        if (sourcePath is AndroidPath) {
            val internalPath = sourcePath.internalPath
            val matrix = scaleMatrix(scale, scale)
            internalPath.transform(matrix)
            val scaledPath = internalPath.asComposePath()
            // The offset uses the scaled tail's bounds size; for a 200x60 bubble and an 8x10 tail
            // it is (192, 49), which is 1 above flush with the bottom.
            scaledPath.translate(
                Offset(
                    x = size.width - scaledPath.getBounds().width,
                    y = size.height - scaledPath.getBounds().height - 1
                )
            )
            // Here the right edge is 200 - 8 = 192, so the square bottom-right corner meets the
            // tail.
            bubblePath.addRoundRect(
                RoundRect(
                    rect = size.toRect().copy(
                        right = size.width - scaledPath.getBounds().width
                    ),
                    topLeft = CornerRadius(cornerRadius),
                    topRight = CornerRadius(cornerRadius),
                    bottomRight = CornerRadius.Zero,
                    bottomLeft = CornerRadius(cornerRadius)
                )
            )
            bubblePath.addPath(scaledPath)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        return bubblePath
    }
}
