/*
 * Draws a horizontal step tracker: a filled leading circle, then one bar-and-circle segment for
 * each index from 1 up to maxPhaseCount minus one. StepTracker sets each segment's completed and
 * current flags by comparing its index with currentPhase. StepView turns those flags and the error
 * flag into colors and a progress fraction, and step draws them. Each part also publishes its
 * colors and progress through custom semantics keys, so tests can read them without inspecting
 * pixels.
 */
package com.rennolin.capsule.ui.prescriptions

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.statusCompleted
import com.rennolin.capsule.design.system.commonUI.theme.statusIncomplete
import com.rennolin.capsule.design.system.commonUI.theme.statusNeedsAttention

/**
 * Progress fractions for a segment's bar; HALF_PROGRESS also marks the single case that is drawn
 * as a gradient.
 */
internal const val ZERO_PROGRESS = 0f
internal const val HALF_PROGRESS = 0.5f
internal const val WHOLE_PROGRESS = 1f
/**
 * Sizes in dp: BAR_WIDTH is the side of each circle's square canvas and BORDER_WIDTH is the width
 * of its ring.
 */
internal const val BAR_WIDTH = 16
internal const val BORDER_WIDTH = 4


@Composable
internal fun StepTracker(
    modifier: Modifier = Modifier,
    maxPhaseCount: Int,
    currentPhase: Int,
    isError: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading circle ignores currentPhase and is always shown in the progress color; only
        // isError changes it.
        val themeColor = if (isError) { MaterialTheme.colors.statusNeedsAttention } else { MaterialTheme.colors.statusCompleted }
        // ThemeColor exposes the chosen color so tests can tell error from normal state.
        Canvas(
                modifier =
                Modifier
                        .semantics { semanticThemeColor = themeColor }
                        .size(BAR_WIDTH.dp)
                        .border(BORDER_WIDTH.dp, themeColor, CircleShape)) {
            drawCircle(color = themeColor)
        }

        (1 until maxPhaseCount).forEach {
            // A 1dp gap separates the leading circle from the first segment and each segment from
            // the next.
            Spacer(modifier = Modifier.width(1.dp))
            // With maxPhaseCount 3 and currentPhase 2, segment 1 is completed and segment 2 is
            // current; if maxPhaseCount is 1 or less, only the leading circle is drawn.
            StepView(
                    modifier = Modifier
                            .weight(1f)
                            .testTag("stepView" + it.toString()),
                    isCompleted = it < currentPhase,
                    isCurrent = it == currentPhase,
                    isError = isError
            )
        }
    }
}

val ThemeColor = SemanticsPropertyKey<Color>("ThemeColor")

var SemanticsPropertyReceiver.semanticThemeColor by ThemeColor

@Composable
fun StepView(
    modifier: Modifier = Modifier,
    isCompleted: Boolean,
    isCurrent: Boolean,
    isError: Boolean
) {
    val progressColor = if (isError) { MaterialTheme.colors.statusNeedsAttention } else { MaterialTheme.colors.statusCompleted }
    // A bar keeps the incomplete color only when it is neither completed nor current.
    val barColor = if (!isCompleted && !isCurrent) { MaterialTheme.colors.statusIncomplete } else { progressColor }
    // The inner circle stays white for upcoming steps and for a current step without an error.
    val innerColor = if (isCompleted || (isError && isCurrent)) { progressColor } else { Color.White }
    val progress = getProgress(isCompleted, isCurrent, isError)
    // Progress is half only for a current step without an error, so only that bar is drawn as a
    // gradient.
    val isGradientColor = progress == HALF_PROGRESS
    val progressModifier = modifier.semantics {
        semanticProgressColor = progressColor
        semanticColor = barColor
        semanticInnerColor = innerColor
        semanticProgressValue = progress
    }
    step(
        progressModifier,
            isCurrent,
            isError,
            barColor,
            getProgress(isCompleted, isCurrent, isError),
            innerColor,
            isGradientColor)
}

@Composable
fun step(
        modifier: Modifier,
        isCurrent: Boolean,
        isError: Boolean,
        color: Color,
        progress: Float,
        innerCircleColor: Color,
        isGradientColor: Boolean
) {
    Box(modifier) {

        // The bar is anchored at the segment's start, and the incomplete color is passed for the
        // bar's unfilled part.
        CapsuleLinearProgressIndicator(
                progress,
                Modifier.align(Alignment.CenterStart),
                color,
                isGradientColor,
                MaterialTheme.colors.statusIncomplete)
        // The circle is drawn after the bar in the same Box, so it sits on top of the bar's end.
        Canvas(
                modifier =
                Modifier.size(BAR_WIDTH.dp)
                        .align(Alignment.CenterEnd)
                        .border(
                                BORDER_WIDTH.dp,
                                if (isCurrent && !isError) {
                                    // A current step without an error gets an incomplete-colored
                                    // ring around a white center.
                                    MaterialTheme.colors.statusIncomplete
                                } else {
                                    color
                                },
                                CircleShape)) {
            drawCircle(color = innerCircleColor)
        }
    }
}

// A current step in error is shown as complete; otherwise the current step is half done.
private fun getProgress(
        isCompleted: Boolean,
        isCurrent: Boolean,
        isError: Boolean
): Float =
        if (isCompleted || (isError && isCurrent)) {
            // For example, isError true with isCurrent true gives 1f, even though the step is not
            // completed.
            WHOLE_PROGRESS
        } else if (isCurrent) {
            HALF_PROGRESS
        } else {
            ZERO_PROGRESS
        }

val ProgressColor = SemanticsPropertyKey<Color>("ProgressColor")

/**
 * The semantics name "Color" differs from the key's name, BarColor.
 */
val BarColor = SemanticsPropertyKey<Color>("Color")

val InnerColor = SemanticsPropertyKey<Color>("InnerColor")

val ProgressValue = SemanticsPropertyKey<Float>("ProgressValue")

/**
 * Each property is a delegated setter used inside the semantics blocks in StepView.
 */
var SemanticsPropertyReceiver.semanticProgressColor by ProgressColor

var SemanticsPropertyReceiver.semanticColor by BarColor

var SemanticsPropertyReceiver.semanticInnerColor by InnerColor

var SemanticsPropertyReceiver.semanticProgressValue by ProgressValue

@Composable
@ExcludeFromJacocoGeneratedReport
fun StepViewWithNoError() {
    // The phase is never changed here; remember only keeps the value 2 across recompositions.
    val currentPhase = remember { mutableStateOf(2) }

    // Three phases at phase 2 give segment 1 full and segment 2 half-filled with a gradient.
    StepTracker(modifier = Modifier.fillMaxWidth(),
            3,
            currentPhase.value,
            false)
}

@Composable
@ExcludeFromJacocoGeneratedReport
fun StepViewWithError() {
    val currentPhase = remember { mutableStateOf(2) }

    // With the error flag set, segment 2 is drawn full in the needs-attention color.
    StepTracker(modifier = Modifier.fillMaxWidth(),
            3,
            currentPhase.value,
            true)
}
