/*
 * Keeps three composable lambdas as values of one object, so every reference to a lambda gets the
 * same instance rather than a new one. The first fills a slot with nothing, the second draws the
 * verification title in upper case, and the third draws the exit icon in the palette's blue.
 */
package com.rennolin.capsule.ui.mfa.code.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennolin.capsule.R
import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.theme.callout
import java.util.Locale

/**
 * The title uses Locale.ROOT so its upper-casing does not depend on the device language. Its 24dp
 * end padding moves the centred text left of the full width.
 */
internal object ComposableSingletonsMFACodeContent {
    // Empty slot content
    val lambda1: @Composable () -> Unit = {}

    // Centered "verification" title
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.verification).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 24.dp),
            textAlign = TextAlign.Center,
            style = callout.copy(letterSpacing = 0.75.sp)
        )
    }

    // Exit icon
    val lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_exit),
            contentDescription = null,
            tint = CapsuleColorPalette.blue50
        )
    }
}
