/*
 * ConstraintLayout rule that puts an element 12 dp under the product title's bottom edge and lines
 * its start up with the parent's start, setting no end or size.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowProductTitleConstraints(
    private val productTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(productTitle.bottom, 12.dp)
            start.linkTo(parent.start)
        }
    }
}
