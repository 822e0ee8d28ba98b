/*
 * Constraint block that sets an element 6dp under the title, spanning the parent's width minus
 * 24dp on each side.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ModalBodyConstraints(
    private val title: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 24.dp)
        scope.end.linkTo(scope.parent.end, 24.dp)
        scope.top.linkTo(title.bottom, 6.dp)
        // The width comes from the two 24dp links, so a 400dp parent gives 352dp, and the height
        // follows the content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
