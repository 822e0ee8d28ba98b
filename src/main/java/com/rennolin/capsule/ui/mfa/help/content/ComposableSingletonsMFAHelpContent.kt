/*
 * Holds four reusable composable lambdas for the MFA help screen. Two of them draw nothing, one
 * draws the verification title and one draws the exit icon. Each is a mutable var, so any reader
 * gets whatever lambda was last assigned to it.
 */
package com.rennolin.capsule.ui.mfa.help.content

import androidx.compose.foundation.layout.RowScope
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
import com.rennolin.capsule.design.system.commonUI.theme.capsuleLightColors
import com.rennolin.capsule.ui.theme.callout
import java.util.Locale

internal object ComposableSingletonsMFAHelpContent {

    internal var lambda1: @Composable () -> Unit = {}

    /**
     * The title is uppercased with Locale.ROOT so the result does not change with the device's
     * locale casing rules. The 70.dp end padding moves the centred text left of the true row
     * centre.
     */
    internal var lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.verification).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 70.dp),
            textAlign = TextAlign.Center,
            style = callout.copy(letterSpacing = 0.75.sp)
        )
    }

    /**
     * A null contentDescription makes accessibility services skip this icon.
     */
    internal var lambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_exit),
            contentDescription = null,
            tint = capsuleLightColors.primary
        )
    }

    /**
     * This lambda has a RowScope receiver, so it can only be invoked from inside a Row's content.
     */
    internal var lambda4: @Composable RowScope.() -> Unit = {}
}
