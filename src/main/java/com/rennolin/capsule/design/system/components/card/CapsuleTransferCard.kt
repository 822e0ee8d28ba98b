/*
 * Builds a card that shows a title, a descriptive subtitle, two item rows each ending in a tinted
 * check icon, divider lines between sections, and a right-aligned outlined button.
 * CapsuleTransferCard hands the title, the close-button flag and actionDown to CapsuleCard, and
 * passes the other texts and buttonTap to CapsuleTransferContent as the card's body. Nothing is
 * remembered between recompositions: every text comes from parameters, and each text defaults to
 * an empty string. A preview renders the card with sample medication names.
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton

/**
 * capsule transfer card
 */
@Composable
fun CapsuleTransferCard(
    titleText: String = "",
    subTitleText: String = "",
    subtitleOne: String = "",
    subtitleTow: String = "",
    isCloseButtonShow: Boolean = false,
    buttonTap: () -> Unit,
    actionDown: () -> Unit,
) {
    // The modifier and title are passed by position, with their parameter names in inline
    // comments, while actionDown and isCloseButtonShow are passed by name; the trailing lambda
    // supplies the card's body.
    CapsuleCard(
        /* modifier = */ Modifier,
        /* titleText = */ titleText,
        actionDown = actionDown,
        isCloseButtonShow = isCloseButtonShow
    ) {
        // The body receives only the subtitle, the two item texts and buttonTap; the title and the
        // close action stay with CapsuleCard.
        CapsuleTransferContent(
            subTitleText = subTitleText,
            subtitleOne = subtitleOne,
            subtitleTow = subtitleTow,
            buttonTap = buttonTap
        )
    }
}

/**
 * capsule transfer content
 */
@Composable
fun CapsuleTransferContent(
    modifier: Modifier = Modifier,
    subTitleText: String = "",
    subtitleOne: String = "",
    subtitleTow: String = "",
    buttonTap: () -> Unit,
) {
    // Children stack in this order: subtitle, divider, first item row, divider, second item row,
    // divider, button row. Texts are inset 20dp on both sides, while dividers have no horizontal
    // padding, so they span the full width.
    Column {
        //sub title
        Text(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 0.dp),
            text = subTitleText,
            style = capsuleTypography.body1,
            color = CapsuleColorPalette.blue50,
        )
        //line
        Divider(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 20.dp, bottom = 0.dp),
            color = CapsuleColorPalette.green10,
            startIndent = 0.dp
        )
        // weight(1f) gives the text all the width the icon does not use, so a long name wraps
        // instead of pushing the icon out. The shared 20dp top padding and top alignment line the
        // icon up with the text's first line.
        Row(verticalAlignment = Alignment.Top) {
            //subtitle 1
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
                text = subtitleOne,
                style = capsuleTypography.h4,
                color = CapsuleColorPalette.blue50,
            )
            //check icon
            Image(
                painter = painterResource(id = R.drawable.ic_check_12dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, end = 20.dp, top = 20.dp, bottom = 0.dp)
                    .height(16.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(
                    CapsuleColorPalette.blue50
                )
            )
        }
        //line
        Divider(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 20.dp, bottom = 0.dp),
            color = CapsuleColorPalette.green10,
            startIndent = 0.dp
        )
        // This row repeats the first row's layout for subtitleTow, so a change to one row must be
        // copied to the other to keep them matching.
        Row(verticalAlignment = Alignment.Top) {
            //subtitle 2
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
                text = subtitleTow,
                style = capsuleTypography.h4,
                color = CapsuleColorPalette.blue50,
            )
            //check icon
            Image(
                painter = painterResource(id = R.drawable.ic_check_12dp),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 0.dp, end = 20.dp, top = 20.dp, bottom = 0.dp)
                    .height(16.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(
                    CapsuleColorPalette.blue50
                )
            )
        }
        //line
        Divider(
            modifier = Modifier
                .padding(start = 0.dp, end = 0.dp, top = 20.dp, bottom = 0.dp),
            color = CapsuleColorPalette.green10,
            startIndent = 0.dp
        )
        // The last row has 20dp bottom padding on the button, which gives the card its bottom
        // margin.
        Row(verticalAlignment = Alignment.Top) {
            // The weighted Spacer takes up the free width, which pushes the button to the right
            // edge.
            Spacer(Modifier.weight(1f))
            // Background and content colours are both red60, and the label colour is set
            // separately through textColor below.
            val colors = CapsuleButtonColors.outlinedButtonColors(
                backgroundColor = CapsuleColorPalette.red60,
                contentColor = CapsuleColorPalette.red60
            )
            // onClick calls buttonTap directly. The "button" test tag lets UI tests find this
            // button, and the label comes from the move_to_capsule string resource.
            CapsuleOutlinedButton(
                size = ButtonSize.MEDIUM,
                onClick = buttonTap,
                text = stringResource(R.string.move_to_capsule),
                modifier = Modifier
                    .padding(
                        start = 0.dp, end = 20.dp, top = 20.dp, bottom = 20.dp
                    )
                    .testTag("button")
                ,
                colors = colors,
                textColor = Color.White,
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun TransferCardPreview(isInBag: Boolean = false) {
    // Arguments go by position in this order: title, subtitle, subtitleOne, subtitleTow, close
    // button shown, then empty buttonTap and actionDown lambdas. Reordering CapsuleTransferCard's
    // parameters would quietly shuffle these strings.
    CapsuleTransferCard(
        "Move your other meds to Capsule",
        "We'll handle everyting and request a copy of your prescription for you",
        "Benazepril",
        "Escitalopram Oxalate",
        true,
        {},
        {}
    )
}
