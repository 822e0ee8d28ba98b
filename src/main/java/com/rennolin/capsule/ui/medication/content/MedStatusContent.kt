/*
 * Renders a medication status timeline in which each phase becomes a row with a vertical progress
 * track and dot on the left, and the phase's text entries and an optional call-to-action button on
 * the right. MedStatusContent stacks one MedStatusCard per phase. Each card draws MedProgress,
 * which splits the row height into an upper bar toward the previous phase and a lower bar toward
 * the next, with ProgressDot layered over the join. Colours and corner shapes come from the
 * phase's completion flags and from one needsAttention flag that every card shares, so a card's
 * lower bar can meet the next card's upper bar.
 */
package com.rennolin.capsule.ui.medication.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.statusCompleted
import com.rennolin.capsule.design.system.commonUI.theme.statusIncomplete
import com.rennolin.capsule.design.system.commonUI.theme.statusInProgressGradient
import com.rennolin.capsule.design.system.commonUI.theme.statusNeedsAttention
import com.rennolin.capsule.ui.button.CapsuleSecondaryButton
import com.rennolin.capsule.ui.medication.MedStatusPhase
import com.rennolin.capsule.ui.medication.MedStatusPhaseStep
import com.rennolin.capsule.ui.medication.MedStatusViewState
import com.module.api.data.utils.utils.getValue
import com.module.core.models.CallToAction
import com.module.core.utils.time.DateUtils

import java.time.ZonedDateTime

@Composable
fun MedStatusContent(
    state: MedStatusViewState,
    ctaClickListener: (CallToAction) -> Unit,
) {
    Box(Modifier, Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every card receives the same state-wide needsAttention, so this one flag recolours
            // completed dots and bars across all phases at once.
            state.steps.forEach { step -> MedStatusCard(ctaClickListener, step, state.needsAttention) }
        }
    }
}


@Composable
fun MedStatusCard(ctaClicked: (CallToAction) -> Unit, step: MedStatusPhase, needsAttention: Boolean) {
    // The IntrinsicSize.Min height gives the row a definite height taken from its children, which
    // lets MedProgress use fillMaxHeight to stretch the track to the text column's height.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(step.backGroundColor, RectangleShape)
            .height(IntrinsicSize.Min)
            .padding(0.dp)
    ) {
        MedProgress(step, needsAttention)

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The entry count is passed along so PhaseStep can tell the first and last entries
            // apart for padding and text style.
            step.steps.forEachIndexed { index, modItem ->
                PhaseStep(step, modItem, index, step.steps.size)
            }

            // The button appears only when the phase has a call to action. A missing ctaText gives
            // an empty label instead of hiding the button, and the click reads step.cta again when
            // it fires.
            step.cta?.let {
                val buttonText = step.ctaText?.getValue(LocalContext.current) ?: ""
                CapsuleSecondaryButton(
                    buttonText,
                    onClick = { ctaClicked(step.cta!!) },
                    modifier = Modifier.padding(
                        PaddingValues(bottom = 24.dp)
                    )
                )
            }
        }
    }
}


/**
 * Lays out one text entry of a phase, choosing its padding from its position so that stacked
 * entries sit 24dp from the row's top and bottom edges.
 */
@Composable
fun ColumnScope.PhaseStep(
    step: MedStatusPhase,
    medStatusPhaseStep: MedStatusPhaseStep,
    index: Int,
    count: Int,
){
    // With count 3, only index 2 is last; with a single entry, index 0 is both first and last.
    val isLast = index == count - 1

    // The timestamp line sits 24dp below the row top for the first entry and 8dp below the
    // previous entry otherwise.
    medStatusPhaseStep.timeStamp?.let {
        Text(
            DateUtils.getDetailFormatShortYear(medStatusPhaseStep.timeStamp),
            modifier = Modifier
                .padding(
                    top = if (index == 0) 24.dp else 8.dp
                ),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.overline
        )
    }


    // Two timestamped entries work out as follows: the first text has top 0 and bottom 0, and the
    // second has top 0 and bottom 24. A lone entry without a timestamp gets top 24 and bottom 24.
    Text(
        medStatusPhaseStep.text,
        modifier = Modifier.padding(
            top = if(medStatusPhaseStep.timeStamp == null) 24.dp else 0.dp,
            end = 24.dp,
            bottom = if(index == 0 && !isLast) {
                0.dp
            } else {
                24.dp
            }
                                        ),
        color = MaterialTheme.colors.primary,
        style = getStyleForStep(step, isLast),
    )
}

/**
 * Uses the larger h4 style only for the last entry of a phase that shows an icon; every other
 * entry uses body1.
 */
@Composable
fun getStyleForStep(step: MedStatusPhase, isLast: Boolean): TextStyle {
    return if (step.icon != null && isLast){
        MaterialTheme.typography.h4
    } else {
        MaterialTheme.typography.body1
    }
}

/**
 * Horizontal padding is 24dp around the generated dot and 20dp around an icon. The bar is drawn
 * first so the dot, as the later child of the Box, paints over it at the centre.
 */
@Composable
fun MedProgress(step: MedStatusPhase, needsAttention: Boolean) {
    Box(
        modifier = Modifier
            .padding(horizontal = if (step.icon == null) 24.dp else 20.dp)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        MedProgressBar(step, needsAttention)

        ProgressDot(step.isComplete, step.icon, needsAttention)
    }


}

/**
 * A completed dot is tinted with the attention colour when needsAttention is set, and with the
 * completed colour otherwise. An incomplete dot is filled white.
 */
@Composable
fun ProgressDot(isComplete: Boolean, @DrawableRes icon: Int?, needsAttention: Boolean) {
    val dotColor = if(isComplete) {
        if(needsAttention){
            MaterialTheme.colors.statusNeedsAttention
        } else {
            MaterialTheme.colors.statusCompleted
        }
    } else {
        Color.White
    }

    Box(Modifier, Alignment.TopStart){
        // A supplied icon replaces the generated dot entirely, so neither the completion state nor
        // the attention colour shows for that phase.
        icon?.let {
            Image(painterResource(icon), contentDescription = null)
        } ?: run {
            Image(
                painterResource(id = R.drawable.ellipse_background),
                contentDescription = null,
                colorFilter = ColorFilter.tint(dotColor)
            )

            // An incomplete dot gets the hollow ring drawn over its white fill.
            if (!isComplete) {
                Image(
                    painterResource(R.drawable.ellipse_hollow),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Each half takes weight 1f, so the join falls at the vertical centre, where MedProgress centres
 * the dot.
 */
@Composable
fun MedProgressBar(step: MedStatusPhase, needsAttention: Boolean) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PreviousStepProgressBar(step, needsAttention)

        NextStepProgressBar(step,needsAttention)
    }
}

@Composable
fun ColumnScope.PreviousStepProgressBar(step: MedStatusPhase, needsAttention: Boolean) {
    if (step.hasPreviousSteps) {
        Box(
            modifier = Modifier
                .weight(1f)
                .width(4.dp)
                .background(
                    ProgressBarColor(
                        step.hasPreviousSteps,
                        step.isPreviousStepComplete,
                        step.isComplete,
                        needsAttention
                    )
                )
        )
    } else {
        // This empty box keeps its weight so the lower bar still starts at mid-height and stays
        // aligned with the dot.
        Box(modifier = Modifier.weight(1f))
    }
}

/**
 * The bar is coloured as complete only when both the previous step and this step are complete. In
 * that case it takes the attention colour if needsAttention is set, and the completed colour
 * otherwise. Every other combination gives the incomplete colour.
 */
@Composable
private fun ProgressBarColor(
    hasPreviousSteps: Boolean,
    isPreviousStepComplete: Boolean,
    isComplete: Boolean,
    needsAttention: Boolean
): Color {
    return if (hasPreviousSteps && isPreviousStepComplete) {
        if (isComplete) {
            if(needsAttention) {
                MaterialTheme.colors.statusNeedsAttention
            } else {
                MaterialTheme.colors.statusCompleted
            }
        } else {
            MaterialTheme.colors.statusIncomplete
        }
    } else {
        MaterialTheme.colors.statusIncomplete
    }
}

@Composable
fun ColumnScope.NextStepProgressBar(step: MedStatusPhase, needsAttention: Boolean) {
    if (step.hasNextStep) {
        // The brush and the shape are both chosen from the same flags, so the rounded 2dp clip
        // pairs only with the in-progress gradient.
        val brush = getBackgroundBrush(step, needsAttention)
        val shape = getBackgroundShape(step, needsAttention)

        // Incomplete track with the step's progress drawn over it
        Box(
            modifier = Modifier
                .weight(1f)
                .width(4.dp)
                .background(
                    brush = Brush.verticalGradient(listOf(MaterialTheme.colors.statusIncomplete, MaterialTheme.colors.statusIncomplete)),
                    RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner box fills the whole track, so the incomplete track colour shows through
            // only where the rounded clip leaves corners uncovered.
            Box(
                modifier = Modifier
                    .fillMaxSize(1f)
                    .width(4.dp)
                    .clip(shape)
                    .background(brush, shape)
            )
        }
    } else {
        // This spacer keeps the lower half empty for a phase with no next step, and the dot stays
        // centred.
        Box(modifier = Modifier.weight(1f))
    }
}

/**
 * Returns 2dp rounded corners only when the next step is incomplete, this phase is complete and
 * needsAttention is off; every other case gets square corners.
 */
@Composable
private fun getBackgroundShape(phase: MedStatusPhase, needsAttention: Boolean): RoundedCornerShape {
    return if (phase.isNextStepComplete) {
        RoundedCornerShape(
            CornerSize(
                0.dp
            )
        )
    } else {
        if(!needsAttention && phase.isComplete) {
            RoundedCornerShape(
                CornerSize(2.dp)
            )
        } else {
            RoundedCornerShape(
                CornerSize(
                    0.dp
                )
            )
        }
    }
}

/**
 * If the next step is complete, returns a solid fill in the attention or completed colour. If only
 * this phase is complete, returns the in-progress gradient, or the incomplete colour when
 * needsAttention is set. If neither is complete, returns the incomplete colour.
 */
@Composable
private fun getBackgroundBrush(phase: MedStatusPhase, needsAttention: Boolean): Brush {
    return if (phase.isNextStepComplete || phase.isComplete) {
        if (phase.isNextStepComplete) {
            if (needsAttention) {
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colors.statusNeedsAttention,
                        MaterialTheme.colors.statusNeedsAttention
                    )
                )
            } else {
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colors.statusCompleted,
                        MaterialTheme.colors.statusCompleted
                    )
                )
            }
        } else {
            if (needsAttention) {
                Brush.verticalGradient(listOf(MaterialTheme.colors.statusIncomplete, MaterialTheme.colors.statusIncomplete))
            } else {
                Brush.verticalGradient(colors = MaterialTheme.colors.statusInProgressGradient)
            }
        }
    } else {
        Brush.verticalGradient(listOf(MaterialTheme.colors.statusIncomplete, MaterialTheme.colors.statusIncomplete))
    }
}


/**
 * Preview of a single card with a timestamped entry and needsAttention off.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "Incomplete", showBackground = true)
@Composable
private fun MedStatusContentPreview() {
    val date = ZonedDateTime.now()

    val phaseStep = listOf(MedStatusPhaseStep("We tried and were unable to reach Dr. X's office", date))
    val step4Phase = MedStatusPhase(null, true, true, true, true, null, null, false, phaseStep)

    CapsuleTheme {
        Surface {
            MedStatusCard(
                {},
                step4Phase,
                false
            )
        }
    }
}

/**
 * Same card as the preceding preview, but with one constructor flag switched on and needsAttention
 * passed as true.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(name = "Incomplete", showBackground = true)
@Composable
private fun MedStatusContentNeedsAttentionPreview() {
    val date = ZonedDateTime.now()

    val phaseStep = listOf(MedStatusPhaseStep("We tried and were unable to reach Dr. X's office", date))
    val step4Phase = MedStatusPhase(null, true, true, true, true, null, null, true, phaseStep)

    CapsuleTheme {
        Surface {
            MedStatusCard(
                {},
                step4Phase,
                true
            )
        }
    }
}
