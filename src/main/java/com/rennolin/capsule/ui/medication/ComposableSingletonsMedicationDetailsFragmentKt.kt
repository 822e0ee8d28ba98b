/*
 * Holds three composable lambdas, each drawing one Text from a string resource inside a RowScope.
 * Being vals of an object, each lambda is created once and reused on every access.
 */
package com.rennolin.capsule.ui.medication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

// Labels of the dropdown menu items on the medication details screen
internal object ComposableSingletonsMedicationDetailsFragmentKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.archive))
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.unarchive))
    }

    /**
     * Shows the full medication details label, in the same way as the two labels above.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.full_med_details))
    }
}
