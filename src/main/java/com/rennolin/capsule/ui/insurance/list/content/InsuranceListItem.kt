/*
 * Renders insurance list rows and a centered loading spinner. In each row, the content card can be
 * swiped left to uncover a delete button beneath it. InsuranceListItem stacks DraggableContent
 * over the button row and sets the swipe distance to the button's 72dp width. DraggableContent
 * tracks the drag in local state and decides on release whether to call onReveal or onHide. It
 * then hands settling to animateOffset, which reads its target from isRevealed. So a row only
 * stays open if the caller passes the reported state back in through isRevealed.
 */
package com.rennolin.capsule.ui.insurance.list.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.*
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.consumePositionChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.CapsuleCircularProgressIndicator
import com.rennolin.capsule.design.system.commonUI.theme.deletionRow
import com.rennolin.capsule.design.system.commonUI.theme.descriptionText
import com.rennolin.capsule.ui.insurance.list.InsuranceItemDisplayModel
import com.module.core.models.ActiveInsurance
import kotlin.math.roundToInt

/**
 * Length in milliseconds of the settle animation run by animateOffset.
 */
const val ANIMATION_DURATION = 500

@Composable
fun ContentLoadingState() {
    // The test tag lets UI tests find the loading state.
    Box(Modifier.fillMaxSize().testTag("ContentLoadingState")) {
        CapsuleCircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
fun InsuranceListItem(
    insurance: InsuranceItemDisplayModel,
    removeInsuranceClickListener:  (ActiveInsurance) -> Unit,
    onReveal: () -> Unit,
    onHide: () -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // The Box stacks its children, so DraggableContent, placed second, covers the delete
        // button until its offset shifts it left.
        Box(
            modifier = Modifier.background(Color.White),
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The spacer takes the remaining width, pushing the button to the right edge where
                // the swiped card uncovers it.
                Spacer(Modifier.weight(1F))
                // fillMaxHeight gets a definite height because the outer Row sizes itself with
                // IntrinsicSize.Min.
                IconButton(
                    onClick = { removeInsuranceClickListener(insurance.insuranceItem) },
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(72.dp)
                        .background(MaterialTheme.colors.deletionRow),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_trash),
                            contentDescription = null,
                            modifier = Modifier.testTag("delete Icon ${insurance.insuranceItem.id}"),
                            tint = Color.White
                        )
                    }
                )
            }
            // cardOffset is the 72dp button width in pixels, so a full reveal exposes exactly the
            // button; at density 2.0 it is 144 px and the threshold is 18 px.
            DraggableContent(
                isRevealed = insurance.isRevealed,
                cardOffset = with(LocalDensity.current) { 72.dp.toPx() },
                onReveal = onReveal,
                onHide = onHide,
                content = { InsuranceListItemContent(insurance) }
            )
        }
    }
}

/**
 * Horizontal swipe container: offsetX holds the live drag in pixels within [-cardOffset, 0],
 * revealed is the state last settled to, seeded from isRevealed, and shouldAnimate switches
 * rendering from the raw drag offset to animateOffset after a release that needs settling.
 */
@Composable
fun DraggableContent(
    isRevealed: Boolean,
    cardOffset: Float = 180.dp.value,
    onReveal: () -> Unit,
    onHide: () -> Unit,
    content: @Composable () -> Unit,
    threshHoldPercent: Float = 0.125f
) {
    val offsetX = remember { mutableStateOf(0f) }
    val revealed = remember { mutableStateOf(isRevealed) }
    val shouldAnimate = remember { mutableStateOf(false) }
    // Distance a drag must cross to flip state; with the default cardOffset of 180f and 0.125 this
    // is 22.5 px.
    val threshHold = cardOffset * threshHoldPercent

    // Because animateOffset is called only in this branch, its remembered Animatable leaves
    // composition whenever shouldAnimate turns false, so each release starts a fresh animation
    // from the current offsetX.
    val animatedOffset = if (shouldAnimate.value) {
        animateOffset(offsetX, revealed, isRevealed, cardOffset)
    } else {
        IntOffset(offsetX.value.roundToInt(), 0)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset { animatedOffset }
            .background(Color.White)
            .pointerInput(Unit) {
                // With pointerInput keyed on Unit the detector is set up once; the lambdas read
                // the remembered state holders and so see current values, while cardOffset and
                // threshHold stay as first captured.
                detectHorizontalDragGestures(
                    onDragStart = {
                        shouldAnimate.value = false
                        offsetX.value = if (revealed.value) -cardOffset else 0f
                    },
                    onDragEnd = {
                        when {
                            // The drag ended exactly at a resting position, fully open while open
                            // or at 0 while closed, so the matching callback is repeated and no
                            // animation runs.
                            revealed.value && offsetX.value <= -cardOffset -> onReveal()
                            !revealed.value && offsetX.value == 0f -> onHide()
                            else -> {
                                // Any other release settles by animation; a callback fires only if
                                // the threshold was crossed, otherwise the animation returns to
                                // the current isRevealed.
                                shouldAnimate.value = true
                                val offsetLeftPeek = -(cardOffset - threshHold)
                                when {
                                    // With cardOffset 144 and threshold 18, a closed card released
                                    // at -30 reveals and one released at -10 springs back; an open
                                    // card released at -100 passes the -126 peek line and hides.
                                    !revealed.value && offsetX.value < -threshHold -> onReveal()
                                    revealed.value && offsetX.value > offsetLeftPeek -> onHide()
                                }
                            }
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        shouldAnimate.value = false
                        offsetX.value = ((Offset(offsetX.value, 0f) + Offset(dragAmount, 0f))
                            .x.coerceIn(-cardOffset, 0f))
                        change.consumePositionChange()
                    }
                )
            }
    ) { content() }
}

/**
 * The effect runs once per Animatable: it copies isRevealed into revealed, jumps to the release
 * position, then tweens to -cardOffset if revealed or 0 if not, using isRevealed as it was when
 * the Animatable was created.
 */
@Composable
private fun animateOffset(
    offsetX: MutableState<Float>,
    revealed: MutableState<Boolean>,
    isRevealed: Boolean,
    cardOffset: Float
): IntOffset {
    val animatable = remember { Animatable(offsetX.value) }

    LaunchedEffect(animatable) {
        revealed.value = isRevealed
        animatable.snapTo(offsetX.value)
        animatable.animateTo(
            if (isRevealed) -(cardOffset) else 0f,
            animationSpec = tween(ANIMATION_DURATION)
        )
    }

    if (animatable.value == -cardOffset || animatable.value == 0f) {
        IntOffset(offsetX.value.roundToInt(), 0)
    }

    // Rounded to whole pixels and clamped; -cardOffset.toInt() truncates, so a cardOffset of 144.6
    // gives a lower bound of -144.
    return IntOffset(animatable.value
        .roundToInt()
        .coerceIn(-cardOffset.toInt(), 0), 0)
}

/**
 * Card body: the insurance icon beside a column with patient name, insurance name, insurance id
 * and date added.
 */
@Composable
fun InsuranceListItemContent(insurance: InsuranceItemDisplayModel) {
    Row(
        modifier = Modifier.padding(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_insurance),
            tint = MaterialTheme.colors.primary,
            contentDescription = null
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = insurance.patientName,
                color = MaterialTheme.colors.secondary,
                style = MaterialTheme.typography.body1
            )
            Text(
                text = insurance.insuranceName,
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1,
            )
            // The id and the date are inserted as format arguments into string resources.
            Text(
                text = stringResource(id = R.string.insurance_id, insurance.insuranceId),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body1,
            )
            Text(
                text = stringResource(
                    id = R.string.insurance_date_added,
                    insurance.dateAdded
                ),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colors.descriptionText,
                style = MaterialTheme.typography.overline,
            )
        }
    }
}
