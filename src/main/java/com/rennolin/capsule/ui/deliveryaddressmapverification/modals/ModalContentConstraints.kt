/*
 * Builds the constraint block for a modal's content inside a ConstraintLayout: the content sits
 * 40dp below the given reference and is inset 24dp from the parent's bottom, start and end.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

class ModalContentConstraints(
    private val subOne: ConstrainedLayoutReference
) : Lambda<Unit>(1), (ConstrainScope) -> Unit {
    override fun invoke(thisAs: ConstrainScope) {
        with(thisAs) {
            top.linkTo(anchor = subOne.bottom, margin = 40.dp)
            bottom.linkTo(anchor = parent.bottom, margin = 24.dp)
            start.linkTo(anchor = parent.start, margin = 24.dp)
            end.linkTo(anchor = parent.end, margin = 24.dp)

            // Filling to constraints makes the width span the parent minus both 24dp side margins,
            // while the height follows the content.
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
