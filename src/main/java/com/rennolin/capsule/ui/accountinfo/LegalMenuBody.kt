/*
 * Renders a full-size white column of three tappable legal items: terms of service, then privacy,
 * then HIPAA. Each item sends its tap through one debounce object and on to its own
 * caller-supplied callback. A preview shows the menu with the default empty callbacks.
 */
package com.rennolin.capsule.ui.accountinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.rennolin.capsule.ExcludeFromJacocoGeneratedReport
import com.rennolin.capsule.R
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

@Composable
fun LegalMenuBody(
    modifier: Modifier = Modifier,

    onPrivacyClick: () -> Unit = {},
    onTOSClick: () -> Unit = {},
    onHIPAAClick: () -> Unit = {}
) {

    Column(
        modifier = modifier
            .testTag("body")
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Shared debouncer so rapid taps on any item fire only once
        val event = remember {
            // remember keeps this same instance across recompositions, so the debounce state is
            // not reset each time the column redraws.
            DebounceClickEvent.get()
        }

        LegalItem(Modifier.clickable {
            // clickEvent wraps the callback and returns a function, which is invoked at once on
            // each tap.
            event.clickEvent { onTOSClick() }.invoke()
        }, textResId = R.string.tos)


        LegalItem(Modifier.clickable {
            event.clickEvent { onPrivacyClick() }.invoke()
        }, textResId = R.string.privacy)

        LegalItem(Modifier.clickable {
            event.clickEvent { onHIPAAClick() }.invoke()
        }, textResId = R.string.hipaa)


    }
}


@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun LegalBodyPreview() {
    // Only the modifier is passed, so all three callbacks keep their empty defaults and taps in
    // the preview do nothing.
    LegalMenuBody(Modifier)
}
