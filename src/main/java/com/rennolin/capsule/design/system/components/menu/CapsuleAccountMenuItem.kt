/*
 * Draws one white, full-width account menu row made of a localized text label, an optional
 * trailing icon and a bottom divider, all placed with ConstraintLayout. The caller gives a string
 * resource and may give a drawable, which defaults to the gray right arrow; passing null leaves
 * the icon out. A preview shows the row inside CapsuleTheme.
 */
package com.rennolin.capsule.design.system.components.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import com.rennolin.capsule.design.system.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography

@Composable
fun CapsuleAccountMenuItem(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    @DrawableRes drawableResId: Int? = R.drawable.ic_right_gray_arrow
) {
    // The caller's modifier comes first, so the white background, full width and wrapped height
    // are applied after anything the caller adds.
    ConstraintLayout(
        modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Destructuring createRefs gives three references, one each for the icon box, the label
        // and the divider.
        val (image, label, divider) = createRefs()

        // The 14dp padding stays even when no drawable is given, so the empty Box still takes
        // space at the end of the row.
        Box(
            modifier = Modifier
                .padding(14.dp)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The 24dp margin sits outside the Box's own 14dp padding, so the icon is
                    // about 38dp in from the right edge.
                    end.linkTo(parent.end, margin = 24.dp)
                }
        ) {
            // A null drawableResId skips the Image, leaving the padded Box empty.
            drawableResId?.let {
                // The test tag and content description are both "image", which lets UI tests find
                // the icon.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "image",
                    modifier = Modifier
                        .testTag("image"),
                    contentScale = ContentScale.Fit
                )
            }
        }

        Text(
            text = stringResource(id = textResId),
            modifier = Modifier
                .constrainAs(label) {
                    start.linkTo(parent.start, margin = 32.dp)
                    top.linkTo(parent.top, margin = 24.dp)
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    end.linkTo(image.start)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .constrainAs(label) {
                    centerVerticallyTo(parent)
                    start.linkTo(image.end, margin = 16.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            color = CapsuleColorPalette.blue50,
            textAlign = TextAlign.Start,
            style = capsuleTypography.body1
        )

        // The divider is pinned to the bottom and stretched between both edges, so it spans the
        // full row width.
        Divider(
            color = CapsuleColorPalette.green10,
            modifier = Modifier
                .constrainAs(divider) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
        )
    }
}

@Preview(group = "AccountMenuItem")
@Composable
fun CapsuleAccountMenuItemPreview() {
    CapsuleTheme {
        // Only the text is passed here, so the preview uses the default arrow drawable.
        CapsuleAccountMenuItem(
            textResId = R.string.account_pep_phrase
        )
    }
}
