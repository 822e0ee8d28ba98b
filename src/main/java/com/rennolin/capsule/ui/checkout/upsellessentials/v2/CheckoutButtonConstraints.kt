/*
 * Pins the checkout button to the parent's bottom, with 16 dp margins on its start, end and
 * bottom.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CheckoutButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(parent.bottom, 16.dp)
            // fillToConstraints stretches the width across the space between the start and end
            // links, less the two 16 dp margins.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
