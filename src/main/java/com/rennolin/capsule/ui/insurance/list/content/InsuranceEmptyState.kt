/*
 * Renders the insurance list's empty screen as a scrollable white column with a heading, a short
 * body text and a bordered card. Tapping the card is handed straight to the caller's callback, so
 * the composable keeps no state beyond its remembered scroll position.
 */
package com.rennolin.capsule.ui.insurance.list.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.capsuleTypography

@Composable
fun InsuranceEmptyState(
    addInsuranceClickListener: () -> Unit
) {
    // Modifiers apply outside-in, so the 12dp horizontal padding comes before the background and
    // stays unpainted at the sides, while the test tag lets UI tests locate the whole empty state.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .testTag("InsuranceEmptyState")
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.add_insurance),
            modifier = Modifier.padding(top = 24.dp, start = 16.dp),
            style = capsuleTypography.h2,
            color = CapsuleColorPalette.blue50
        )
        // The 36dp bottom padding separates the explanatory text from the action card below it.
        Text(
            stringResource(R.string.take_photo_body),
            modifier = Modifier.padding(top = 12.dp, start = 16.dp, bottom = 36.dp),
            style = capsuleTypography.body1,
            color = CapsuleColorPalette.blue50
        )
        // The clickable comes after the 16dp padding, so taps in that outer margin do not reach
        // the listener; only the card's own area triggers it.
        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable {
                    addInsuranceClickListener.invoke()
                },
            border = BorderStroke(
                width = 1.dp,
                color = CapsuleColorPalette.green10
            ),
        ) {
            // The card label reuses the heading's string resource, so both always show the same
            // wording.
            Text(
                stringResource(R.string.add_insurance),
                modifier = Modifier.padding(16.dp),
                style = capsuleTypography.body1,
                color = CapsuleColorPalette.blue50
            )
        }
    }
}

@Preview
@Composable
fun InsuranceEmptyStatePreview() {
    // The empty lambda makes taps in the preview do nothing.
    InsuranceEmptyState(addInsuranceClickListener = {})
}
