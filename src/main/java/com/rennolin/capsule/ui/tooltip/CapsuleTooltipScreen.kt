/*
 * Renders a tooltip as a close icon above a scrollable area that holds a title, a subtitle and one
 * secondary button. The caller supplies the three texts and two click callbacks.
 * CapsuleTooltipStyle picks the layout: isFullScreenHeight makes the scroll area fill the
 * available space and pads the text by 24dp, while alignCenter centres the text instead of
 * starting it. TitleSubtitle draws the text block, and the screen constrains the button below it.
 * Two previews show the full-height centred default and the compact start-aligned form.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.ui.button.CapsuleSecondaryButton

@Composable
fun CapsuleTooltipScreen(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    style: CapsuleTooltipStyle = CapsuleTooltipStyle(
        alignCenter = true,
        isFullScreenHeight = true,
    ),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Because the Column uses Alignment.End, this close button sits at the trailing edge,
        // above all the content.
        IconButton(onCloseButtonClicked) {
            CapsuleCloseIconButton()
        }

        // fillMaxSize is applied only in full-height mode; otherwise the layout wraps its content.
        // Padding comes before verticalScroll, so the 24dp margins stay fixed around the scrolled
        // content.
        ConstraintLayout(
            modifier = (if (style.isFullScreenHeight) Modifier.fillMaxSize() else Modifier)
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Only two references are needed because the close button lives outside this
            // ConstraintLayout.
            val (titleRef, buttonRef) = createRefs()

            TitleSubtitle(
                title = title,
                subtitle = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                    },
                style = style,
            )

            // With no spare height, as in the wrap-content style, bias has nothing to push into,
            // and the button sits just the 24dp margin below the text.
            CapsuleSecondaryButton(
                buttonText = buttonText,
                onClick = onButtonClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonRef) {
                        // Below the text, pushed to the bottom of the available space
                        linkTo(
                            top = titleRef.bottom,
                            bottom = parent.bottom,
                            bias = 1f,
                            topMargin = 24.dp,
                        )
                    },
            )
        }
    }
}

@Composable
private fun TitleSubtitle(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    style: CapsuleTooltipStyle,
) {
    // Worked example: the default style adds 24dp on every side of the text on top of the outer
    // 24dp horizontal padding, so the text is inset 48dp from each side. The compact style adds
    // 0dp and leaves only the outer 24dp.
    val commonPadding = if (style.isFullScreenHeight) 24.dp else 0.dp
    // Alignment must be set on each Text because both fill the width, so the Column's
    // CenterHorizontally cannot move them.
    val alignment = if (style.alignCenter) TextAlign.Center else TextAlign.Start

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(commonPadding),
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = CapsuleColorPalette.blue50,
            style = MaterialTheme.typography.h2,
            textAlign = alignment,
        )
        // The subtitle takes the surrounding default text style, while the title uses h2.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = CapsuleColorPalette.blue50,
            textAlign = alignment,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CapsuleTooltipScreenPreview() {
    CapsuleTheme {
        // Relies on the default style, which gives full height and centred text.
        CapsuleTooltipScreen(
            title = "Title",
            subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            buttonText = "Button",
            onButtonClicked = { },
            onCloseButtonClicked = { },
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun CapsuleTooltipBottomSheetPreview() {
    CapsuleTheme {
        // Sets both flags to false, giving the wrap-content, start-aligned layout.
        CapsuleTooltipScreen(
            title = "Title",
            subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            buttonText = "Button",
            onButtonClicked = { },
            onCloseButtonClicked = { },
            style = CapsuleTooltipStyle(
                alignCenter = false,
                isFullScreenHeight = false,
            ),
        )
    }
}
