/*
 * ConstraintLayout rule that sets an element 12 dp below the quantity-and-dosage reference and
 * aligns it to the parent's start, leaving its end and size unset.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowQtyAndDosageConstraints(
    private val qtyAndDosage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(qtyAndDosage.bottom, 12.dp)
            start.linkTo(parent.start)
        }
    }
}
