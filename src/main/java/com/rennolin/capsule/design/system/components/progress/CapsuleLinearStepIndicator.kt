/*
 * Draws a 4 dp tall progress bar that fills from the leading edge to a given fraction of the
 * width, mirrored for right-to-left layouts. The public composable sizes a Canvas and passes
 * progress, color and height to a private DrawScope extension, which turns fractions into pixel
 * offsets and draws one round-capped line. A preview shows two bars inside the theme.
 */
package com.rennolin.capsule.design.system.components.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.annotation.ShowkaseComposable

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme

@Composable
public fun CapsuleLinearStepIndicator(
  modifier: Modifier = Modifier,
  progress: Float = 0f,
  color: Color = CapsuleColorPalette.green60,
) {
  Canvas(
    modifier
      .fillMaxWidth()
      .height(4.dp)
  ) {
    // The stroke width equals the canvas height, so the line fills the 4 dp band, and round caps
    // extend it by half that width past each end.
    drawLinearIndicator(0f, progress, color, size.height)
  }
}

private fun DrawScope.drawLinearIndicator(
  startFraction: Float,
  endFraction: Float,
  color: Color,
  strokeWidth: Float,
) {
  val width = size.width
  val height = size.height
  // Draw along the vertical center of the canvas
  val yOffset = height / 2

  val isLtr = layoutDirection == LayoutDirection.Ltr
  // In RTL the span is mirrored: with progress 0.33 and width 300, LTR draws from 0 to 99 while
  // RTL draws from 201 to 300.
  val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
  val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width

  drawLine(
    color = color,
    start = Offset(barStart, yOffset),
    end = Offset(barEnd, yOffset),
    strokeWidth = strokeWidth,
    cap = StrokeCap.Round
  )
}

@Composable
@ShowkaseComposable(group = "Default Group")
public fun CapsuleLinearStepIndicatorPreview() {
  CapsuleTheme {
    Column(
      Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      CapsuleLinearStepIndicator(progress = 0.33f)
      CapsuleLinearStepIndicator(progress = 0.5f)
    }
  }
}
