/*
 * Builds the light Material color set from palette entries and adds extra named colors as
 * extension properties on Colors. Each extension ignores the receiver's own values and returns a
 * fixed palette color, so it gives the same result under any Colors instance. Only
 * statusInProgressGradient reads another extension. JvmName sets the class name Java callers use
 * for these top-level members.
 */
@file:JvmName("CapsuleColorPaletteKt")

package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * lightColors fills every role not passed here, such as primaryVariant and onSurface, with
 * Material's defaults.
 */
val capsuleLightColors = lightColors(
    primary = CapsuleColorPalette.blue50,
    secondary = CapsuleColorPalette.green60,
    surface = Color.White,
    background = CapsuleColorPalette.green00,
    error = CapsuleColorPalette.red60,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = CapsuleColorPalette.blue50
)

val Colors.disabledComponent: Color
    get() = CapsuleColorPalette.grey10

val Colors.descriptionText: Color
    get() = CapsuleColorPalette.grey50

val Colors.pagerIndicator: Color
    get() = CapsuleColorPalette.grey10

val Colors.disabledCell: Color
    get() = CapsuleColorPalette.grey00

val Colors.selectedText: Color
    get() = CapsuleColorPalette.green50

val Colors.customerLinkText: Color
    get() = CapsuleColorPalette.green50

val Colors.capsuleLinkText: Color
    get() = CapsuleColorPalette.green60

val Colors.sortToggleSelected: Color
    get() = Color.White

val Colors.sortTogglePressed: Color
    get() = CapsuleColorPalette.green10

val Colors.sortToggleUnselected: Color
    get() = CapsuleColorPalette.green00

val Colors.divider: Color
    get() = CapsuleColorPalette.green10

val Colors.secondaryDivider: Color
    get() = CapsuleColorPalette.grey10

val Colors.deletionRow: Color
    get() = CapsuleColorPalette.brandRed

/**
 * Shares grey50 with descriptionText, so the two look the same.
 */
val Colors.statusNeedsAttention: Color
    get() = CapsuleColorPalette.grey50

val Colors.statusCompleted: Color
    get() = CapsuleColorPalette.green60

val Colors.statusIncomplete: Color
    get() = CapsuleColorPalette.grey10

/**
 * Starts at statusCompleted (green60) and ends at green50, so changing statusCompleted also
 * changes this gradient's first stop.
 */
val Colors.statusInProgressGradient: List<Color>
    get() = listOf(statusCompleted, CapsuleColorPalette.green50)

/**
 * Runs from green60 to grey10. The list order decides which end each color takes.
 */
val Colors.linearProgressGradient: List<Color>
    get() = listOf(CapsuleColorPalette.green60, CapsuleColorPalette.grey10)

val Colors.inputBackground: Color
    get() = CapsuleColorPalette.grey00

val Colors.focusedInput: Color
    get() = CapsuleColorPalette.green60

val Colors.unfocusedInput: Color
    get() = CapsuleColorPalette.green50
