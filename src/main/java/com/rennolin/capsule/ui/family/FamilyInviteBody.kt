/*
 * Builds the scrollable body of a family invite screen: a heading, two body paragraphs and a
 * primary invite button, stacked top to bottom with ConstraintLayout. The caller can override the
 * three text resource ids. Button clicks pass through a debouncer before onInvite runs. A preview
 * renders the screen with the default strings.
 */
package com.rennolin.capsule.ui.family

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

/**
 * Only onInvite is required; each text falls back to its family invite string resource when the
 * caller does not pass an id.
 */
@Composable
fun FamilyInviteBody(
    modifier: Modifier = Modifier,
    onInvite: () -> Unit,
    titleResId: Int = R.string.family_invite_title,
    subtitleIdOne: Int = R.string.family_invite_sub_title_one,
    subtitleIdTwo: Int = R.string.family_invite_sub_title_two,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // remember keeps the object returned by get() for the life of this composition, so
        // recomposition does not call get() again and the same debouncer wraps every click.
        val debounceEvent = remember { DebounceClickEvent.get() }

        // The four references are assigned by position, so title, subOne, subTwo and button map to
        // the first through fourth refs returned here.
        val (title, subOne, subTwo, button) = createRefs()

        Text(
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start, 24.dp)
                top.linkTo(parent.top, 34.dp)
                end.linkTo(parent.end, 48.dp)
                // With fillToConstraints, the width spans from 24dp after the parent start to 48dp
                // before the parent end, so long text wraps inside that column instead of
                // overflowing.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            text = stringResource(id = titleResId),
            style = capsuleTypography.h2,
            color = CapsuleColorPalette.blue50,
        )

        Text(
            modifier = Modifier.constrainAs(subOne) {
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 48.dp)
                // Each subtitle hangs 24dp under the element above it, so a longer title pushes
                // both paragraphs down.
                top.linkTo(title.bottom, 24.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            text = stringResource(id = subtitleIdOne),
            style = capsuleTypography.body1,
            color = CapsuleColorPalette.blue50
        )

        Text(
            modifier = Modifier.constrainAs(subTwo) {
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 48.dp)
                top.linkTo(subOne.bottom, 24.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            text = stringResource(id = subtitleIdTwo),
            style = capsuleTypography.body1,
            color = CapsuleColorPalette.blue50
        )

        // The button's onClick is the lambda returned by debounceEvent.clickEvent, which wraps the
        // onInvite call.
        CapsulePrimaryButton(
            modifier = Modifier.testTag("InviteButton").constrainAs(button) {
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                // Pinned to the bottom of the parent, below the second subtitle
                linkTo(
                    top = subTwo.bottom,
                    bottom = parent.bottom,
                    topMargin = 32.dp,
                    bottomMargin = 40.dp,
                    bias = 1f
                )
                // With bias 1f, any spare height between the second subtitle and the parent bottom
                // goes above the button, leaving it 40dp from the bottom; with no spare height it
                // sits 32dp below the subtitle.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            size = ButtonSize.MEDIUM,
            onClick = debounceEvent.clickEvent { onInvite() },
            text = stringResource(id = R.string.invite)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun FamilyInviteBodyPreview() {
    // The preview passes the same ids as the defaults, so it shows the default texts.
    FamilyInviteBody(
        modifier = Modifier,
        onInvite = {},
        titleResId = R.string.family_invite_title,
        subtitleIdOne = R.string.family_invite_sub_title_one,
        subtitleIdTwo = R.string.family_invite_sub_title_two
    )
}
