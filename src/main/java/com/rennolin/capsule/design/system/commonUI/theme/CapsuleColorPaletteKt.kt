@file:JvmName("CapsuleColorPaletteKt")

package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * Slots not listed here, such as onSurface and onError, keep the lightColors defaults.
 */
val CapsuleLightColors = lightColors(
    primary = CapsuleColorPalette.Blue50,
    secondary = CapsuleColorPalette.Green60,
    surface = Color.White,
    background = CapsuleColorPalette.Green00,
    error = CapsuleColorPalette.Red60,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = CapsuleColorPalette.Blue50
)

/**
 * These extensions ignore the receiver and return fixed palette colors, so swapping the Colors
 * instance never changes them.
 */
val Colors.disabledComponent: Color
    get() = CapsuleColorPalette.Grey10

val Colors.descriptionText: Color
    get() = CapsuleColorPalette.Grey50

val Colors.pagerIndicator: Color
    get() = CapsuleColorPalette.Grey10

val Colors.disabledCell: Color
    get() = CapsuleColorPalette.Grey00

val Colors.selectedText: Color
    get() = CapsuleColorPalette.Green50

val Colors.customerLinkText: Color
    get() = CapsuleColorPalette.Green50

val Colors.capsuleLinkText: Color
    get() = CapsuleColorPalette.Green60

val Colors.sortToggleSelected: Color
    get() = Color.White

val Colors.sortTogglePressed: Color
    get() = CapsuleColorPalette.Green10

val Colors.sortToggleUnselected: Color
    get() = CapsuleColorPalette.Green00

val Colors.divider: Color
    get() = CapsuleColorPalette.Green10

val Colors.secondaryDivider: Color
    get() = CapsuleColorPalette.Grey10

val Colors.deletionRow: Color
    get() = CapsuleColorPalette.BrandRed

val Colors.statusNeedsAttention: Color
    get() = CapsuleColorPalette.Grey50

val Colors.statusCompleted: Color
    get() = CapsuleColorPalette.Green60

val Colors.statusIncomplete: Color
    get() = CapsuleColorPalette.Grey10

/**
 * Built from statusCompleted, so the gradient's start follows any change to that color.
 */
val Colors.statusInProgressGradient: List<Color>
    get() = listOf(statusCompleted, CapsuleColorPalette.Green50)

/**
 * Order matters: the gradient runs from Green60 at the start to Grey10 at the end.
 */
val Colors.linearProgressGradient: List<Color>
    get() = listOf(CapsuleColorPalette.Green60, CapsuleColorPalette.Grey10)

val Colors.inputBackground: Color
    get() = CapsuleColorPalette.Grey00

val Colors.focusedInput: Color
    get() = CapsuleColorPalette.Green60

val Colors.unfocusedInput: Color
    get() = CapsuleColorPalette.Green50
