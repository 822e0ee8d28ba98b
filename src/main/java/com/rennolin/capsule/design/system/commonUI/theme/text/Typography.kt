/*
 * Builds every CapsuleTypography style, deriving the line height from the font size instead of
 * taking it as a value.
 */
package com.rennolin.capsule.design.system.commonUI.theme.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Heading1's 28sp times 1.14 gives a 31.92sp line height.
 */
internal fun createCapsuleTextStyle(
    fontFamily: FontFamily,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    lineHeightMultiplier: Double,
    letterSpacing: TextUnit,
): TextStyle {
    // Keeps the unit type of fontSize
    val lineHeight = fontSize * lineHeightMultiplier
    return TextStyle(
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
    )
}
