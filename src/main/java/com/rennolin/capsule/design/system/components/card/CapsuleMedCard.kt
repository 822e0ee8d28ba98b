/*
 * Builds a medication card by wrapping MedCardContent inside CapsuleCard, with the title and
 * actionDown going to the card shell and the remaining values going to the content. MedCardContent
 * uses ConstraintLayout to stack a subtitle, a refill note and a bag button top to bottom. A gray
 * arrow is centered on the subtitle, and the price is centered on the button. isInBag picks the
 * button's colors and label, and the preview renders one sample card.
 */
package com.rennolin.capsule.design.system.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton

@Composable
fun MedCardContent(
    modifier: Modifier = Modifier,
    subtitleText: String = "",
    refillText: String = "",
    priceText: String = "",
    isInBag: Boolean = false,
    buttonTap: () -> Unit
) {

    ConstraintLayout(modifier.fillMaxWidth().fillMaxWidth()) {
        // Destructuring createRefs gives five references, one for each child placed with
        // constrainAs below.
        val (subtitle, refill, imageRight, price, button) = createRefs()

        Text(
            text = subtitleText,
            modifier = Modifier.constrainAs(subtitle) {
                start.linkTo(parent.start, margin = 20.dp)
                top.linkTo(parent.top, margin = 6.dp)
                end.linkTo(parent.end, margin = 24.dp)
                // fillToConstraints sizes the subtitle to the space between the 20dp start margin
                // and the 24dp end margin, so long text wraps inside that width.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            color = CapsuleColorPalette.blue50,
            style = capsuleTypography.body1
        )

        Text(
            text = refillText,
            modifier = Modifier.constrainAs(refill) {
                // The 24dp gap below the subtitle is measured from the subtitle's bottom, so a
                // two-line subtitle pushes the refill note and everything under it down.
                top.linkTo(subtitle.bottom, margin = 24.dp)
                start.linkTo(parent.start, margin = 20.dp)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            color = CapsuleColorPalette.green60,
            style = capsuleTypography.overline
        )

        Image(
            painter = painterResource(com.rennolin.capsule.design.system.R.drawable.ic_right_gray_arrow),
            contentDescription = null,
            modifier = Modifier
                .width(10.dp)
                .height(16.dp)
                .constrainAs(imageRight) {
                    end.linkTo(parent.end, margin = 24.dp)
                    // Linking both top and bottom to the subtitle centers the arrow vertically on
                    // the whole subtitle block, including every line of wrapped text.
                    top.linkTo(subtitle.top)
                    bottom.linkTo(subtitle.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
            colorFilter = ColorFilter.tint(
                CapsuleColorPalette.grey10,
            )
        )

        Text(
            text = priceText,
            modifier = Modifier.constrainAs(price) {
                start.linkTo(parent.start, margin = 20.dp)
                // Linking the price to the button's top and bottom centers it vertically on the
                // button, so the price stays in the same row as the button whatever the button's
                // height.
                top.linkTo(button.top)
                bottom.linkTo(button.bottom)
                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            color = CapsuleColorPalette.blue50,
            style = capsuleTypography.h3
        )

        // These starting values describe the in-bag state: the default outlined colors, an
        // unspecified text color and the in_bag label.
        var buttonColor = CapsuleButtonColors.outlinedButtonColors()

        var contentColor = Color.Unspecified

        var buttonText = stringResource(id = com.rennolin.capsule.design.system.R.string.in_bag)

        // When the item is not in the bag, both color arguments become red60, the text turns white
        // and the label switches to add_to_bag.
        if (!isInBag) {
            buttonColor = CapsuleButtonColors.outlinedButtonColors(
                CapsuleColorPalette.red60,
                CapsuleColorPalette.red60
            )
            contentColor = Color.White

            buttonText = stringResource(id = com.rennolin.capsule.design.system.R.string.add_to_bag)
        }

        CapsuleOutlinedButton(
            size = ButtonSize.MEDIUM,
            modifier = Modifier
                .testTag("button")
                .constrainAs(button) {
                    // The button closes the vertical chain: parent top, 6dp, subtitle, 24dp,
                    // refill, 10dp, button, 24dp, parent bottom, which sets the content's height.
                    top.linkTo(refill.bottom, margin = 10.dp)
                    end.linkTo(parent.end, margin = 20.dp)
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
            colors = buttonColor,
            textColor = contentColor,
            onClick = buttonTap,
            text = buttonText
        )
    }
}

@Composable
fun CapsuleMedCard(
    titleText: String = "",
    subtitleText: String = "",
    refillText: String = "",
    priceText: String = "",
    isInBag: Boolean = false,
    buttonTap: () -> Unit,
    actionDown: () -> Unit
) {

        CapsuleCard(
            modifier = Modifier,
            titleText = titleText,
            actionDown = actionDown
        ) {

            // The arguments are passed by position, so their order must match MedCardContent's
            // parameter order.
            MedCardContent(
                Modifier,
                subtitleText,
                refillText,
                priceText,
                isInBag,
                buttonTap
            )
    }
}

@Preview
@Composable
fun MedCardPreview(isInBag: Boolean = false) {
    // The preview's default isInBag of false shows the red add-to-bag state, and the "\n" in the
    // subtitle exercises a two-line subtitle.
    CapsuleMedCard(
        "Valsartan 8-mg",
        "Generic for Diovan \n 30 tablests",
        "30 REFILL",
        "$10.00",
        isInBag,
        {},
        {}
    )

}
