/*
 * Renders the settings-and-privacy body as a full-size white column with two account menu items,
 * Legal and Delete account, stacked from the top. Each item's click goes through one remembered
 * debounce object, which wraps the callback the caller supplied. The caller decides what each
 * callback does, and both default to no-ops.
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
import com.rennolin.capsule.design.system.components.menu.CapsuleAccountMenuItem
import com.module.bff.util.DebounceClickEvent
import com.module.bff.util.get

@Composable
fun SettingsAndPrivacyMenuBody(
    modifier: Modifier = Modifier,
    onLegalClick: () -> Unit = {},
    onDeleteAccountClick: () -> Unit = {},
) {
    // Shared debouncer so rapid taps on either item fire only once
    val event = remember { DebounceClickEvent.get() }
    // The "body" test tag lets UI tests find this column, and fillMaxHeight makes the white
    // background fill the parent's full height.
    Column(
        modifier =
            modifier
                .testTag("body")
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                // clickEvent returns a callable that wraps the callback, and invoke runs it at
                // once inside the click handler.
                event.clickEvent {
                    onLegalClick()
                }.invoke()
            },
            textResId = R.string.legal
        )
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                event.clickEvent {
                    onDeleteAccountClick()
                }.invoke()
            },
            textResId = R.string.delete_account
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun SettingsAndPrivacyMenuBodyPreview() {
    // The preview passes no callbacks, so taps in it do nothing.
    SettingsAndPrivacyMenuBody(modifier = Modifier)
}
