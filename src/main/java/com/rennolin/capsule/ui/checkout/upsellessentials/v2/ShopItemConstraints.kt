/*
 * Links a shop item to the parent's top and start, and to the parent's end with a 10 dp margin;
 * its size is not set here.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ShopItemConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end, 10.dp)
        }
    }
}
