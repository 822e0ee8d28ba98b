package com.rennolin.capsule.ui.prescriptions

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.linearProgressGradient

/**
 * Determinate linear progress indicator.
 *
 * Displays progress by drawing a bar from the starting edge of a fixed, visible track in
 * correlation to the current progress.
 *
 * This version allows you to enable the use of gradient colors as progress
 *
 * @param progress The progress of this progress indicator, where 0.0 represents no progress and 1.0
 * represents completion.
 * @param modifier the [Modifier] to be applied to this progress indicator
 * @param color color of the indicator's active track
 * @param isGradientColor is the used color is a gradient or not
 * @param backgroundColor color of the indicator's inactive track
 * @param gradientColors Gradient colors used as a progress if isGradientColor is true
 */
@Composable
fun CapsuleLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    isGradientColor: Boolean = false,
    backgroundColor: Color = color.copy(alpha = 0.24f),
    gradientColors: List<Color> = MaterialTheme.colors.linearProgressGradient
) {
    // These are applied after the caller's modifier, so a size the caller sets constrains them.
    val widthDefault = 240.dp
    val heightDefault = 4.dp

    Canvas(
        modifier = modifier
            .progressSemantics(progress)
            .size(widthDefault, heightDefault)
            .focusable()
    ) {
        // The stroke is as thick as the canvas is tall, so the bar fills the 4dp height. Round
        // caps reach strokeWidth/2 beyond each end.
        val strokeWidth = size.height
        // The track is drawn first so the progress bar paints over it.
        drawLinearIndicatorBackground(backgroundColor, strokeWidth)
        // Progress is not clamped here. Values outside 0..1 draw past the track.
        drawLinearIndicator(
            0f,
            progress,
            color,
            strokeWidth,
            isGradientColor,
            gradientColors
        )
    }
}

private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    isGradientColor: Boolean = false,
    gradientColors: List<Color> = listOf()
) {
    val width = size.width
    val height = size.height
    // Start drawing from the vertical center of the stroke
    val yOffset = height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In RTL the bar is mirrored. For example, progress 0.3 spans 0.7 to 1.0 of the width.
    val barStart = if (isLtr) startFraction else 1f - endFraction
    val barEnd = if (isLtr) endFraction else 1f - startFraction
    // With default bounds the gradient spans the whole canvas width, so at 0.5 progress only the
    // first half of the colours is visible.
    val gradient = Brush.horizontalGradient(gradientColors)

    if (isGradientColor) drawLine(
        brush = gradient,
        start = Offset(barStart * width, yOffset),
        end = Offset(barEnd * width, yOffset),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round
    )
    else drawLine(
        color = color,
        start = Offset(barStart * width, yOffset),
        end = Offset(barEnd * width, yOffset),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round
    )
}

/**
 * Full-width track from 0 to 1. It is always a solid colour because isGradientColor defaults to
 * false.
 */
private fun DrawScope.drawLinearIndicatorBackground(
    color: Color,
    strokeWidth: Float
) = drawLinearIndicator(0f, 1f, color, strokeWidth)
