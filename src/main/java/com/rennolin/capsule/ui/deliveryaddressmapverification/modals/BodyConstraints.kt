package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints that anchor the body below the title with a 40dp gap
 * and to the parent's bottom, start and end with a 24dp margin.
 */
class BodyConstraints(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With both top and bottom linked and wrapContent height, the body is centred between the
        // title and the bottom margin. The width is the parent's minus 48dp: a 360dp parent gives
        // 312dp.
        scope.top.linkTo(
            anchor = title.bottom,
            margin = 40.dp
        )
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = 24.dp
        )
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = 24.dp
        )

        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 24.dp
        )
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
