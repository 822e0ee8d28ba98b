/*
 * Constraint block that places an element 32dp below subOne and stretches it between the parent's
 * edges, with a 24dp inset on each side.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowSubOneConstraints(
    private val subOne: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(subOne.bottom, 32.dp)
        scope.start.linkTo(scope.parent.start, 24.dp)
        scope.end.linkTo(scope.parent.end, 24.dp)
        // fillToConstraints makes the width follow the start and end links, so a 360dp parent
        // gives a 312dp wide element.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
