/*
 * Holds one shared composable lambda that draws the alert banner's close icon: the ic_close_20
 * drawable sized to 24dp, tinted white, with the localized dismiss string as its content
 * description.
 */
package com.rennolin.capsule.ui.home.content.alertbanner

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rennolin.capsule.R

/**
 * lambda_1 is a mutable internal var, so any code in the module can reassign it, and every caller
 * then gets whatever lambda was assigned last.
 */
object ComposableSingletonsAlertBannerKt {
    // Close icon shown on the alert banner's dismiss button
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_20),
            contentDescription = stringResource(R.string.dismiss),
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
