/*
 * Shows an empty-search result: a centered "no results" heading, a 16 dp gap, then a small
 * outlined button that calls the caller's onChatButtonClicked. A preview renders it inside
 * CapsuleTheme.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleTheme
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.design.system.components.buttons.ButtonSize
import com.rennolin.capsule.design.system.components.buttons.CapsuleOutlinedButton
import com.module.api.data.utils.utils.VerticalSpacer

/**
 * The caller's modifier is applied only to the outer Column, while the button keeps its own
 * wrapContentSize modifier.
 */
@Composable
fun EssentialsContactUsSearchItem(
    modifier: Modifier = Modifier,
    onChatButtonClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading4 style is recolored to blue50 and center-aligned, so wrapped lines stay
        // centered within the column.
        Text(
            text = stringResource(id = R.string.no_results_found),
            style = CapsuleTypography.heading4.copy(
                color = CapsuleColorPalette.blue50,
                textAlign = TextAlign.Center
            )
        )

        VerticalSpacer(16.dp)


            // The Box only centers the button inside itself, because the Column already centers
            // its children horizontally.
            Box(
                contentAlignment = Alignment.Center
            ) {
                CapsuleOutlinedButton(
                    size = ButtonSize.SMALL,
                    onClick = onChatButtonClicked,
                    text = stringResource(id = R.string.chat_with_us),
                    modifier = Modifier.wrapContentSize()
                )
            }
    }
}


/**
 * This is for tooling preview only, and its empty callback means clicking the button does nothing.
 */
@Preview
@Composable
private fun EssentialsContactUsSearchItemPreview() {
    CapsuleTheme {
        EssentialsContactUsSearchItem(
            onChatButtonClicked = {}
        )
    }
}
