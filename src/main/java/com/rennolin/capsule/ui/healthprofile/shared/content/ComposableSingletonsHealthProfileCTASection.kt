/*
 * Stored composables render HealthProfileCTASection with three string-resource labels, each paired
 * with a no-op click handler; the second wraps the first in a Material Surface.
 */
package com.rennolin.capsule.ui.healthprofile.shared.content

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

object `ComposableSingletons$HealthProfileCTASectionKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = { HealthProfileCTASection(stringResource(id = R.string.submit), { }, stringResource(id = R.string.i_do_not_take_these_meds), { }, stringResource(id = R.string.questions), { }) }

    /**
     * Reads the stored lambda-1 field, so both share one lambda instance.
     */
    internal val `lambda-2`: @Composable (() -> Unit) = { Surface(content = `ComposableSingletons$HealthProfileCTASectionKt`.`lambda-1`) }
}
