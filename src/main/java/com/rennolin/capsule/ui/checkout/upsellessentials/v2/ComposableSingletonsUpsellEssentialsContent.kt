/*
 * Defines eight fixed composable lambdas as top-level values, each drawing a small piece of UI
 * with no state or parameters. Two draw nothing, one draws an upper-cased centred title, and the
 * rest supply a close icon, a search field, search placeholder text, a search icon and a clear
 * icon.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.design.system.commonUI.theme.text.CapsuleTypography
import com.rennolin.capsule.ui.theme.callout

/**
 * Draws nothing, so it can fill a composable slot that should stay empty.
 */
internal val lambda1: @Composable () -> Unit = {
}

/**
 * The text fills the full width so the centred alignment takes effect. Vertical scrolling lets a
 * title taller than its bounds scroll instead of being clipped.
 */
internal val lambda2: @Composable () -> Unit = {
    Text(text = stringResource(R.string.upsell_essentials_window_title).uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
        , textAlign = TextAlign.Center, style = callout)
}

/**
 * A null content description makes accessibility services skip this icon.
 */
internal val lambda3: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close_20), contentDescription = null)
}

internal val lambda4: @Composable () -> Unit = {
}

/**
 * Every callback is a no-op, so this search field always shows "Query" and ignores edits, clears
 * and searches.
 */
internal val lambda5: @Composable () -> Unit = {
    SearchTextField(text = "Query", onValueChange = { }, onClear = { }, onSearch = { })
}

internal val lambda6: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search),
        color = CapsuleColorPalette.grey50,
        style = CapsuleTypography.body)
}

/**
 * The tint matches the grey of the search placeholder text.
 */
internal val lambda7: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_search),
        contentDescription = stringResource(R.string.search),
        tint = CapsuleColorPalette.grey50)
}

internal val lambda8: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_close_20),
        contentDescription = "Clear search button",
        tint = CapsuleColorPalette.grey50)
}
