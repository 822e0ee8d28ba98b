/*
 * Renders a single full-width list row made from a drawable resource and a string resource, laid
 * out with ConstraintLayout and underlined by a divider along its bottom edge. A themed preview
 * shows the row with its default resources. Callers choose only the modifier and the two resource
 * IDs, while layout, colors and typography are fixed here.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography

/**
 * Defaults to the gray right arrow and the invite string, so a call with no arguments, as in the
 * preview, still yields a complete row. Any IDs passed must name existing resources, because
 * painterResource and stringResource resolve them during composition.
 */
@Composable
fun LegalItem(modifier: Modifier = Modifier, drawableResId: Int = R.drawable.ic_right_gray_arrow, textResId: Int = R.string.invite) {
    ConstraintLayout(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Destructuring gives one reference per child, and each child claims its reference through
        // constrainAs so the links below can resolve.
        val (image, text, divider) = createRefs()
        Image(
            painter = painterResource(drawableResId),
            contentDescription = "image",
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .padding(14.dp)
                .testTag("image")
                .constrainAs(image) {
                    // Linking both top and bottom to the parent centers the image vertically, with
                    // the 14dp padding applied inside its constrained box.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, margin = 24.dp)
                },
        )
        Text(
            text = stringResource(textResId),
            // The second block's start link replaces the one from the first block.
            modifier = Modifier
                .constrainAs(text) {
                    start.linkTo(parent.start, margin = 32.dp)
                    top.linkTo(parent.top, margin = 24.dp)
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .constrainAs(text) {
                    centerVerticallyTo(parent)
                    start.linkTo(image.end, margin = 16.dp)
                    end.linkTo(parent.end)
                    // fillToConstraints sizes the text to exactly the span between its start and
                    // end anchors, so long strings wrap rather than overflow.
                    width = Dimension.fillToConstraints
                },
            color = CapsuleColorPalette.blue50,
            textAlign = TextAlign.Start,
            style = capsuleTypography.body1,
        )
        // The divider stretches between the parent's start and end and sits on the bottom edge
        // beneath the row content.
        Divider(
            modifier = Modifier.constrainAs(divider) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            color = CapsuleColorPalette.green10,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(name = "phone-port")
@Composable
fun LegalItemPreview() {
    // The theme wrapper lets themed values resolve in the preview as they would inside the app.
    CapsuleTheme {
        LegalItem()
    }
}
