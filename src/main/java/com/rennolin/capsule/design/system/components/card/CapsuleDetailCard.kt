/*
 * Builds a detail card body by stacking a subtitle, an intro line, a divider, a label and a
 * closing caption in a ConstraintLayout, each placed below the previous one. CapsuleDetailCard
 * supplies that body to CapsuleCard as its cardContent lambda, and passes the title and actionDown
 * to CapsuleCard. The preview renders the card with sample text.
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography

/**
 * The elements form one vertical chain (subtitle, intro, divider, alternative, bottom), and only
 * the last element links to the parent's bottom, so the layout's height follows the chain. Empty
 * default strings still keep their margins in the chain.
 */
@Composable
fun DetailCardContent(
    modifier: Modifier = Modifier,
    subtitleText: String = "",
    introText: String = "",
    alternativeText : String ="",
    bottomText: String = "",
    buttonTap: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxWidth()
    ) {

        // Each reference is only a handle and must be bound by exactly one constrainAs call below,
        // so the order of names here does not affect placement.
        val (subtitle, intro, alternative, bottom, divider) = createRefs()

        Text(text = subtitleText, modifier = Modifier.constrainAs(subtitle) {
            start.linkTo(parent.start, margin = 20.dp)
            top.linkTo(parent.top, margin = 6.dp)
            end.linkTo(parent.end, margin = 24.dp)
            // The width is the parent width minus the 20dp and 24dp margins, so a 360dp parent
            // gives 316dp, and long text wraps within it.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }, color = CapsuleColorPalette.blue50, style = capsuleTypography.body1)

        Text(text = introText, modifier = Modifier.constrainAs(intro) {
            top.linkTo(subtitle.bottom, margin = 10.dp)
            start.linkTo(parent.start, margin = 20.dp)  // Start from the parent's start
            end.linkTo(parent.end, margin = 24.dp)
            width = Dimension.fillToConstraints         // Fill available width
            height = Dimension.wrapContent              // Height wraps content
        }, color = CapsuleColorPalette.blue50, style = CapsuleTypography.calloutSmall)

        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    // Both sides use a 20dp margin, so a 360dp parent gives a 320dp line.
                    top.linkTo(intro.bottom, margin = 20.dp)
                    start.linkTo(parent.start, margin = 20.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                },
            color = CapsuleColorPalette.green10
        )


        Text(
            text = alternativeText,
            modifier = Modifier.constrainAs(alternative) {
                // Only the start is linked and the width wraps, so the label sits left-aligned at
                // its natural width, with no end bound.
                top.linkTo(divider.bottom, margin = 20.dp)
                start.linkTo(parent.start, margin = 20.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            }, color = CapsuleColorPalette.green60,
            style = capsuleTypography.overline
        )

        Text(text = bottomText, modifier = Modifier.constrainAs(bottom) {
            start.linkTo(parent.start, margin = 20.dp)
            end.linkTo(parent.end, margin = 20.dp)
            top.linkTo(alternative.bottom, margin = 12.dp)
            // The local reference named bottom shadows the scope's bottom anchor, so this.bottom
            // is needed to reach the anchor; the 20dp margin also adds padding below the caption.
            this.bottom.linkTo(parent.bottom, margin = 20.dp)
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }, color = CapsuleColorPalette.blue50, style = capsuleTypography.caption)

    }
}

@Composable
fun CapsuleDetailCard(
    titleText: String = "",
    subtitleText: String = "",
    alternativeText : String ="",
    bottomText: String = "",
    introText: String = "",
    buttonTap: () -> Unit,
    actionDown: () -> Unit,
) {

    CapsuleCard(
        Modifier,
        titleText = titleText, actionDown = actionDown, cardContent = {
            DetailCardContent(
                modifier = Modifier,
                subtitleText = subtitleText, introText = introText,
                bottomText = bottomText ,alternativeText = alternativeText, buttonTap = buttonTap,
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
fun DetailedCardPreview() {
    // The first two arguments are positional, so they fill titleText and subtitleText; the "\n"
    // splits the subtitle onto two lines.
    CapsuleDetailCard(
        "Sertrline HCL 50mg", "Generic for Diovan \n 30 tablests",
        alternativeText = "ALTERNATE MEDICATION PRESCRIBED",
        bottomText =  "This medication is not availibale, Your doctor has prescribed an alternate medication instead",
        introText = "TAKE 1 TABLET BY MOUTH ONCE DAILY. MAX DAILY DOSE: 1 TABLET", buttonTap = {}, actionDown = {}
    )
}
