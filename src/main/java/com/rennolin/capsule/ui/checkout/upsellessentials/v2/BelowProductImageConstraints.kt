/*
 * ConstraintLayout rule that places an element 12 dp below the product image's bottom edge,
 * aligned to the parent's start; its end and size are left unset.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowProductImageConstraints(
    private val productImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(productImage.bottom, 12.dp)
            start.linkTo(parent.start)
        }
    }
}
