/*
 * Composable content lambda that draws BagIcon with the item count fixed at construction.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.runtime.Composable

internal class BagIconContent(
    private val itemCount: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BagIcon(itemCount)
    }
}
