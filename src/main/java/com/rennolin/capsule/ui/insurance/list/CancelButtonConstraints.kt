/*
 * Constraint block that puts an element 12dp below the cancelButton reference and pins it 24dp
 * above the parent's bottom.
 */
package com.rennolin.capsule.ui.insurance.list

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CancelButtonConstraints(
    private val cancelButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(cancelButton.bottom, 12.dp)
        scope.bottom.linkTo(scope.parent.bottom, 24.dp)
        // Linking both sides to the parent with a wrapContent width centers the element
        // horizontally instead of stretching it.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.wrapContent
    }
}
