/*
 * Places an element in the parent's top-end corner by linking top to top and end to end, with no
 * margins.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.constraintlayout.compose.ConstrainScope

internal object ShopItemCornerConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
