/*
 * Derives new PaddingValues from existing ones, either by overriding chosen sides or by
 * multiplying every side by a factor.
 */
package com.rennolin.capsule.design.system.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * A null argument keeps that side's current value, with start and end resolved for layoutDirection
 * (Ltr by default); e.g. copy(top = 8.dp) keeps start, end and bottom.
 */
fun PaddingValues.copy(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp? = null,
    layoutDirection: LayoutDirection = LayoutDirection.Ltr,
) = PaddingValues(
    start = start ?: calculateStartPadding(layoutDirection),
    top = top ?: calculateTopPadding(),
    end = end ?: calculateEndPadding(layoutDirection),
    bottom = bottom ?: calculateBottomPadding(),
)

/**
 * When both are given, both axes are replaced outright; a single axis delegates to the side-based
 * copy, which uses its Ltr default to resolve start and end.
 */
fun PaddingValues.copy(
    horizontal: Dp? = null,
    vertical: Dp? = null,
) = when {
    (horizontal != null && vertical != null) -> PaddingValues(horizontal = horizontal, vertical = vertical)
    (horizontal != null && vertical == null) -> copy(start = horizontal, end = horizontal)
    (horizontal == null && vertical != null) -> copy(top = vertical, bottom = vertical)
    else -> this
}

fun PaddingValues.scale(
    factor: Float,
): PaddingValues {
    // A factor of 1 returns the same instance without allocating.
    if (factor == 1F) return this
    // Reading start and end as Ltr keeps each side in place; e.g. factor 2 turns a 4.dp top into
    // 8.dp.
    return PaddingValues(
        start = calculateStartPadding(layoutDirection = LayoutDirection.Ltr) * factor,
        top = calculateTopPadding() * factor,
        end = calculateEndPadding(layoutDirection = LayoutDirection.Ltr) * factor,
        bottom = calculateBottomPadding() * factor,
    )
}
