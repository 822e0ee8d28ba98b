/*
 * Draws a full-screen white invite-friends screen: a top bar with a close icon, a divider, then a
 * scrollable body. InviteFriendsContent passes its two callbacks straight down, onDismiss to the
 * top bar's leading close icon and onShareClicked to the primary button in the body. The body uses
 * ConstraintLayout to place a heart image, a title-and-description block and the button. The image
 * and button are anchored to the edges of the text block, and the block itself is placed against
 * the parent. A preview at the end renders the screen inside CapsuleTheme with no-op callbacks.
 */
package com.rennolin.capsule.ui.referral.invitefriends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.divider
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.appbar.CapsuleCenteredTopBar
import com.rennolin.capsule.design.system.components.appbar.TopBarAction
import com.rennolin.capsule.design.system.components.buttons.CapsuleButtonColors
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.module.api.data.utils.utils.VerticalSpacer

@Composable
fun InviteFriendsContent(
    onShareClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top bar and divider sit outside InviteFriendsBody, so only the body scrolls and the
        // close icon stays in view.
        TopBar(onDismiss = onDismiss)
        Divider(
            color = MaterialTheme.colors.divider,
        )
        InviteFriendsBody(
            onShareClicked = onShareClicked,
        )
    }
}

@Composable
private fun TopBar(onDismiss: () -> Unit) {
    CapsuleCenteredTopBar(
        title = stringResource(id = R.string.invite_friends),
        leadingIcon =
            TopBarAction(
                iconRes = R.drawable.ic_close_20,
                onClick = onDismiss,
            ),
        backgroundColor = Color.White,
    )
}

@Composable
private fun InviteFriendsBody(onShareClicked: () -> Unit) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll, so the 16dp inset is applied outside the scrolling
    // viewport rather than scrolling with the content.
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(scrollState),
    ) {
        // Each child needs its own reference, because the image and button link to infoColumnRef's
        // edges.
        val (iconRef, infoColumnRef, ctaButtonRef) = createRefs()
        Image(
            painter = painterResource(id = R.drawable.heart),
            contentDescription = null,
            modifier =
                Modifier
                    .size(width = 120.dp, height = 120.dp)
                    .constrainAs(iconRef) {
                        // The image is linked between the parent top and the text block's top,
                        // which centres it vertically in the space above the text. The start and
                        // end links centre it horizontally.
                        bottom.linkTo(infoColumnRef.top)
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
            contentScale = ContentScale.Fit,
        )
        // The padding comes before constrainAs, so the 24dp above and below counts toward the
        // block's measured size and keeps the image and button at least that far from the text.
        InviteFriendsText(
            modifier =
                Modifier
                    .padding(vertical = 24.dp, horizontal = 0.dp)
                    .constrainAs(infoColumnRef) {
                        // A bias of 0.47 puts 47% of the free vertical space above the block and
                        // 53% below it. For example, with 200dp free, 94dp goes above and 106dp
                        // below, so the block sits slightly above centre.
                        linkTo(
                            top = parent.top,
                            bottom = parent.bottom,
                            bias = 0.47f,
                        )
                        // matchParent stretches the block across the parent's padded width.
                        // InviteFriendsText then insets it by a further 8dp on each side.
                        width = Dimension.matchParent
                        height = Dimension.wrapContent
                    },
        )
        CapsulePrimaryButton(
            modifier =
                Modifier.constrainAs(ctaButtonRef) {
                    // A bias of 1f pushes the button to the bottom of the span between the text
                    // block and the parent's bottom, with a 16dp margin left below it.
                    linkTo(
                        top = infoColumnRef.bottom,
                        bottom = parent.bottom,
                        bottomMargin = 16.dp,
                        bias = 1f,
                    )
                },
            text = stringResource(id = R.string.invite_friends_cta),
            onClick = onShareClicked,
            colors =
                CapsuleButtonColors.primaryButtonColors(
                    CapsuleColorPalette.brandRed,
                ),
        )
    }
}

@Composable
private fun InviteFriendsText(modifier: Modifier = Modifier) {
    // The caller's modifier, which carries the constraints and vertical padding, is extended here
    // with 8dp of horizontal padding.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier =
            modifier.padding(
                vertical = 0.dp,
                horizontal = 8.dp,
            ),
    ) {
        // fillMaxWidth lets TextAlign.Center centre the title across the column's full width.
        Text(
            text = stringResource(id = R.string.invite_friends_title),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth(),
            style = CapsuleTypography.heading3,
        )
        // This adds a fixed 24dp gap between the title and the description.
        VerticalSpacer(24.dp)
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.invite_friends_description),
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun InviteFriendsContentPreview() {
    CapsuleTheme {
        InviteFriendsContent(onShareClicked = {}, onDismiss = {})
    }
}
