/*
 * Holds two composable lambdas that show OTCQuantityPicker bounded to 0 through 10, one starting
 * at the minimum of 0 and one at 1. Each remembers its count and stores every value the picker
 * reports, so the shown number follows the picker's own changes.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

internal object `ComposableSingletons$OTCQuantityPickerKt` {

    internal val lambda_1: @Composable () -> Unit = {
        val quantity = remember { mutableIntStateOf(0) }
        OTCQuantityPicker(
            quantity = quantity.intValue,
            minQuantity = 0,
            maxQuantity = 10,
            onQuantityChanged = { quantity.intValue = it }
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        val quantity = remember { mutableIntStateOf(1) }
        OTCQuantityPicker(
            quantity = quantity.intValue,
            minQuantity = 0,
            maxQuantity = 10,
            onQuantityChanged = { quantity.intValue = it }
        )
    }
}
