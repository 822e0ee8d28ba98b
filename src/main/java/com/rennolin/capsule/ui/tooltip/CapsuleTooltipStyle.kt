/*
 * Two layout flags for the tooltip screen's style, both true by default.
 */
package com.rennolin.capsule.ui.tooltip

data class CapsuleTooltipStyle(
    val isFullScreenHeight: Boolean = true,
    val alignCenter: Boolean = true,
)
