/*
 * Keeps the insurance-card capture screen's composable pieces as fixed values, so each is a single
 * shared object that callers pass as slot content without creating it again. They cover a screen
 * title, a back-arrow icon and a row slot.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.theme.callout

object ComposableSingletonsCaptureInsuranceFragmentKt {

    internal val lambda_1: @Composable () -> Unit = {
    }

    /**
     * The title string is uppercased at each composition, centred across the full width, with 24dp
     * of end padding, and drawn in the callout style widened to 0.75sp letter spacing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Text(
            stringResource(R.string.capture_insurance_card).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 24.dp)
                .verticalScroll(rememberScrollState()),
            style = callout.copy(letterSpacing = 0.75.sp),
            textAlign = TextAlign.Center
        )
    }

    /**
     * A null content description means accessibility services pass over this arrow.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_arrow),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
    }

    /**
     * The RowScope receiver lets this run only inside a row. The IconButton ignores clicks and
     * gets the empty lambda_4 as its content, so it takes up button space but draws nothing.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        IconButton(onClick = {}, content = lambda_4)
    }
}
