package com.rennolin.capsule.design.system.commonUI.theme.text

import androidx.compose.ui.unit.sp

// Core Font Sizes (in SP units for responsive scaling)
val FontSize100 = 12.sp   // Small text, labels
val FontSize200 = 13.sp   // Small callout text
val FontSize300 = 15.sp   // Callout text
val FontSize400 = 16.sp   // Body text, emphasized labels
val FontSize500 = 20.sp   // Section headings
val FontSize600 = 24.sp   // Large headings
val FontSize700 = 28.sp   // Extra large headings
/**
 * 36sp matches XLTextStyle in the theme package, which sets its size directly rather than through
 * this scale.
 */
val FontSize800 = 36.sp
val FontSize900 = 64.sp
val FontSize1000 = 84.sp
