/*
 * Draws a white column that fills the space it is given and lists six account menu entries, from
 * personal information through settings and privacy. Each entry passes its tap to its own callback
 * through one debouncer that the column keeps, so all entries go through the same click gate.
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

/**
 * Every callback defaults to a no-op, so an entry whose handler is not supplied still shows and
 * takes taps but does nothing.
 */
@Composable
fun YourAccountMenuBody(
    modifier: Modifier = Modifier,
    onPersonalInfoClick: () -> Unit = {},
    onAddressClick: () -> Unit = {},
    onPaymentClick: () -> Unit = {},
    onInsuranceClick: () -> Unit = {},
    onIdentificationClick: () -> Unit = {},
    onSettingsAndPrivacyClick: () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, and the test tag, full size and white
    // background are added after it.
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
        // One shared debouncer so rapid taps across menu items fire only once
        val event = remember { DebounceClickEvent.get() }
        // Entries are laid out top to bottom in the order they are declared here, starting from
        // the top of the column.
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                // clickEvent wraps the callback, and the trailing invoke() runs that wrapper at
                // tap time, so the debouncer decides whether the tap reaches the callback.
                event.clickEvent { onPersonalInfoClick() }.invoke()
            },
            textResId = R.string.personal_information
        )
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                event.clickEvent { onAddressClick() }.invoke()
            },
            textResId = R.string.delivery_addresses
        )
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                event.clickEvent { onPaymentClick() }.invoke()
            },
            textResId = R.string.manage_payment
        )
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                event.clickEvent { onInsuranceClick() }.invoke()
            },
            textResId = R.string.insurance
        )
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                event.clickEvent { onIdentificationClick() }.invoke()
            },
            textResId = R.string.identification
        )
        CapsuleAccountMenuItem(
            modifier = Modifier.clickable {
                // The last entry uses the same shared debouncer as the five above it.
                event.clickEvent { onSettingsAndPrivacyClick() }.invoke()
            },
            textResId = R.string.settings_and_privacy
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun YourAccountMenuBodyPreview() {
    // The preview passes only a plain modifier, so every entry shows with its default no-op
    // callback.
    YourAccountMenuBody(modifier = Modifier)
}
