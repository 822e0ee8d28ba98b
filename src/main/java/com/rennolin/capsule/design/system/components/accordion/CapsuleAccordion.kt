/*
 * Renders a collapsible section whose open state belongs to the caller. Taps only report the
 * requested state through expandIconClicked, and the view follows whatever isExpanded is passed
 * back. A LaunchedEffect keyed on isExpanded turns the chevron between 0 and 90 degrees, while
 * AnimatedVisibility expands and fades the body over the same duration. ConstraintLayout puts the
 * icon at the left, the optional title beside it, an 8 dp spacer under the title, and the body
 * below the spacer, starting at the title's start.
 */
package com.rennolin.capsule.design.system.components.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.capsuleLightColors
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

/**
 * Shared by the rotation, size and fade animations, so the chevron and the body finish together.
 */
private const val ANIMATION_DURATION = 500

@Composable
fun CapsuleAccordion(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    title: String? = null,
    titleTextStyle: TextStyle = CapsuleTypography.heading4,
    iconColor: Color = capsuleLightColors.secondary,
    expandIconClicked: (Boolean) -> Unit,
    body: @Composable () -> Unit,
) {
    // Remembered across recompositions, so a reversal continues from the current angle. It starts
    // at 0 even when first composed expanded, so that case animates to 90 on first composition.
    val rotation = remember { Animatable(0f) }

    // A new isExpanded value cancels the running coroutine and restarts animateTo toward the new
    // target from the current angle.
    LaunchedEffect(isExpanded) {
        if (isExpanded) {
            // A positive angle in rotate turns clockwise, so expanded is a quarter turn clockwise
            // from rest.
            rotation.animateTo(90f, animationSpec = tween(ANIMATION_DURATION, easing = LinearEasing))
        } else {
            rotation.animateTo(0f, animationSpec = tween(ANIMATION_DURATION, easing = LinearEasing))
        }
    }
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 24.dp)
    ) {
        val (titleRef, iconRef, bodyRef, indicatorGuideline, verticalSpace) = createRefs()
        // Without a title, titleRef is never constrained, yet the spacer, icon and body still link
        // to it.
        if (title != null) {
            Text(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        // The icon's 12 dp end padding is applied after constrainAs, so it counts
                        // in the icon's width and becomes the gap before the title.
                        start.linkTo(iconRef.end)
                        // Together with the container's 24 dp bottom padding, this gives 24 dp
                        // above and below the accordion.
                        top.linkTo(parent.top, margin = 24.dp)
                        height = Dimension.wrapContent
                    }
                    .clickable { expandIconClicked.invoke(!isExpanded) },
                text = title,
                style = titleTextStyle,
            )
        }
        Box(
            modifier = Modifier
                .constrainAs(ref = verticalSpace) {
                    start.linkTo(titleRef.start)
                    top.linkTo(titleRef.bottom)
                    height = Dimension.wrapContent
                }
                .height(8.dp),
        )
        val painterResource = painterResource(id = R.drawable.ic_chevron_right)
        // The description names the action a tap will perform. A null title is passed as an empty
        // string argument.
        val description = if (isExpanded)
            stringResource(id = R.string.accessibility_collapse_section, title ?: "")
        else
            stringResource(id = R.string.accessibility_expand_section, title ?: "")

        Image(
            modifier = Modifier
                .constrainAs(ref = iconRef) {
                    // Linking both top and bottom to the title centres the icon vertically on the
                    // title.
                    bottom.linkTo(titleRef.bottom)
                    top.linkTo(titleRef.top)
                    start.linkTo(parent.start)
                    height = Dimension.wrapContent
                }
                .padding(end = 12.dp)
                .rotate(rotation.value)
                .clickable(indication = null,
                    interactionSource = remember { MutableInteractionSource() }) {
                    // Sends the negated current value. If the caller does not update isExpanded,
                    // nothing changes. The ripple is suppressed here but not on the title.
                    expandIconClicked.invoke(!isExpanded)
                },
            painter = painterResource,
            contentDescription = description,
            colorFilter = ColorFilter.tint(iconColor)
        )

        // Typed IntSize because expandVertically and shrinkVertically animate the measured content
        // size.
        val animationSpec = tween<IntSize>(ANIMATION_DURATION)

        // Expanding from the top reveals the content downward.
        val enterTransition = expandVertically(
            animationSpec = animationSpec,
            expandFrom = Alignment.Top
        ) + fadeIn(animationSpec = tween(ANIMATION_DURATION))

        val exitTransition = shrinkVertically(
            animationSpec = animationSpec
        ) + fadeOut(animationSpec = tween(ANIMATION_DURATION))

        //Body
        AnimatedVisibility(
            visible = isExpanded,
            modifier = Modifier.constrainAs(bodyRef) {
                start.linkTo(titleRef.start)
                top.linkTo(verticalSpace.bottom)
                end.linkTo(parent.end)
                // Stretches the body from the title's start to the parent's end.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            enter = enterTransition,
            exit = exitTransition
        ) {
            // AnimatedVisibility composes the body only while it is visible or still exiting.
            body()
        }
    }
}
