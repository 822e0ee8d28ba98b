/*
 * Draws one item of the family education content: a round green badge holding an icon at the
 * start, with a body-text label beside it. Both are centred vertically on a white, full-width
 * background. ConstraintLayout places the label after the badge and stretches it to the end edge,
 * so longer text wraps within the remaining width. A preview function renders one item with a chat
 * icon and a subtitle string.
 */
package com.rennolin.capsule.ui.family

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography

@Composable
internal fun FamilyEducationItem(modifier: Modifier, @DrawableRes drawableResId: Int, @StringRes textResId: Int) {
    ConstraintLayout(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // These references tie the badge and label constraints together, so the label can be
        // linked to the badge's end edge.
        val (image, text) = createRefs()

        Card(
            modifier = Modifier
                .testTag("Card")
                .size(48.dp)
                .constrainAs(image) {
                    centerVerticallyTo(parent)
                    // The badge sits 24.dp from the start edge and is fixed at 48.dp square.
                    start.linkTo(parent.start, 24.dp)
                },
            shape = CircleShape,
            backgroundColor = CapsuleColorPalette.green00
        ) {

            // This applies the modifier passed into the item plus 14.dp padding; inside the 48.dp
            // card that leaves 48 − 2×14 = 20.dp for the drawable.
            Image(
                painter = painterResource(drawableResId),
                contentDescription = "image",
                modifier = modifier
                    .padding(14.dp),
                contentScale = ContentScale.Fit,
            )
        }

        Text(
            text = stringResource(textResId),
            color = CapsuleColorPalette.blue50,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .constrainAs(text) {
                    centerVerticallyTo(parent)
                    // The label starts 16.dp after the badge, so text begins 24 + 48 + 16 = 88.dp
                    // from the row's start.
                    start.linkTo(image.end, 16.dp)
                    end.linkTo(parent.end)
                    // fillToConstraints sizes the label to the span between the badge end and the
                    // parent end, taking over from the earlier fillMaxWidth.
                    width = Dimension.fillToConstraints

                },
            style = capsuleTypography.body1,
            textAlign = TextAlign.Start
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun FamilyEducationItemPreview() {
    // The preview passes a plain Modifier, so the item shows with no extra styling from a caller.
    FamilyEducationItem(
        Modifier,
        R.drawable.ic_chat_filled,
        R.string.family_member_sub_title_two,
    )
}
