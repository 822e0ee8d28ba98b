/*
 * Builds a white, vertically scrolling screen in one ConstraintLayout with a title, a subtitle,
 * three icon-and-text items and a yes/no pair of buttons. The text blocks are placed from the top,
 * each linked to the bottom of the one above it. The no button is anchored to the bottom of the
 * layout, and the yes button is placed in the space between the last item and the no button. Both
 * button clicks are wrapped by the same remembered event object before the caller's callbacks run.
 */
package com.rennolin.capsule.ui.family

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.rennolin.capsule.design.system.components.buttons.CapsulePrimaryButton
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

/**
 * Every parameter has a default, so a caller can set only the callbacks or only the two text ids;
 * the three item texts and icons cannot be changed.
 */
@Composable
fun FamilyEducationBody(
    modifier: Modifier = Modifier,
    onNoClick: () -> Unit = {},
    onYesClick: () -> Unit = {},
    titleResId: Int = R.string.family_member_education,
    subtitleId: Int = R.string.family_member_sub_title_one
) {
    // The caller's modifier goes first, so its settings wrap the sizing, the background and the
    // scroll added after it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // Kept with remember, so both buttons wrap their clicks with the same object across
        // recompositions and a recomposition does not create a new one.
        val event = remember { DebounceClickEvent.get() }
        // Seven references, one for each child; the name in each constrainAs call must match the
        // child it positions.
        val (
            title, subtitle,
            chatItem,
            scheduleItem,
            paymentItem,
            buttonOne,
            buttonTwo
        ) = createRefs()

        Text(
            text = stringResource(id = titleResId),
            modifier = Modifier.testTag("title").constrainAs(title) {
                top.linkTo(parent.top, margin = 34.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                // With fillToConstraints the width is the space between the start and end anchors
                // minus the margins, so on a 360dp-wide layout the text gets 312dp.
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }, style = capsuleTypography.h2,
            color = CapsuleColorPalette.blue50
        )

        Text(
            text = stringResource(id = subtitleId),
            modifier = Modifier.constrainAs(subtitle) {
                // Because the subtitle takes the title's edges as its start and end, it gets the
                // same 24dp inset without repeating the margins.
                top.linkTo(title.bottom, margin = 12.dp)
                start.linkTo(title.start)
                end.linkTo(title.end)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            style = capsuleTypography.body1,
            color = CapsuleColorPalette.blue50,
        )

        FamilyEducationItem(
            textResId = R.string.family_member_sub_title_two,
            drawableResId = R.drawable.ic_chat_filled,
            modifier = Modifier.constrainAs(chatItem) {
                // The items start at the parent's edge with no margin and stop 48dp before the
                // end, and each sits 32dp below the one above it.
                top.linkTo(subtitle.bottom, margin = 32.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end, margin = 48.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        )

        FamilyEducationItem(
            textResId = R.string.family_member_sub_title_three,
            drawableResId = R.drawable.ic_glyph,
            modifier = Modifier.constrainAs(scheduleItem) {
                top.linkTo(chatItem.bottom, margin = 32.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end, margin = 48.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        )

        FamilyEducationItem(
            textResId = R.string.family_member_sub_title_four,
            drawableResId = R.drawable.ic_family_insurance,
            modifier = Modifier.constrainAs(paymentItem) {
                top.linkTo(scheduleItem.bottom, margin = 32.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end, margin = 48.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            }
        )

        CapsulePrimaryButton(
            text = stringResource(id = R.string.yes),
            size = ButtonSize.MEDIUM,
            modifier = Modifier.constrainAs(buttonOne) {
                // Spare height goes above the button because the bias is 1, so it stays 24dp above
                // the no button. If the page is taller than the screen, the 32dp gap to the last
                // item is kept instead.
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                // Pinned just above the "no" button, below the last item
                linkTo(paymentItem.bottom, buttonTwo.top, topMargin = 32.dp, bottomMargin = 24.dp, bias = 1f)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            onClick = event.clickEvent { onYesClick() }
        )
        CapsuleOutlinedButton(
            text = stringResource(id = R.string.no),
            size = ButtonSize.MEDIUM,
            modifier = Modifier.testTag("NoButton").constrainAs(buttonTwo) {
                // This bottom anchor is the only link to the parent's bottom, so the yes button's
                // place depends on it.
                bottom.linkTo(parent.bottom, margin = 40.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            onClick = event.clickEvent { onNoClick() }
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun FamilyEducationBodyPreview() {
   // Uses the default callbacks and strings, so the preview shows the family member text and its
   // buttons do nothing.
   FamilyEducationBody(Modifier)
}
