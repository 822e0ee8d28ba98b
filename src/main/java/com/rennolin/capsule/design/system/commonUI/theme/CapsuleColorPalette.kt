/*
 * Holds the app's raw colors as ARGB hex values. All are fully opaque except the two translucent
 * backgrounds made with copy(alpha). Other theme code maps these onto Material roles and extension
 * properties, so changing a value here changes every role that reads it.
 */
package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.ui.graphics.Color

object CapsuleColorPalette {
    val brandBlue = Color(0xFF0F3C6C)
    val brandRed = Color(0xFFEF4931)
    val brandGreen = Color(0xFF74A6A2)
    val brandYellow = Color(0xFFFFD300)
    val brandCream = Color(0xFFF7F2E8)
    val grey00 = Color(0xFFF6F7F8)
    val grey10 = Color(0xFFC8CCD0)
    val grey50 = Color(0xFF6E7781)
    val grey85 = Color(0xFFD9DCDF)
    val green00 = Color(0xFFEFF5F5)
    val green10 = Color(0xFFDFECEA)
    val green50 = Color(0xFF99BF8C)
    val green60 = Color(0xFF008674)
    val green80 = Color(0xFF007566)
    val red60 = Color(0xFFE72508)
    val red70 = Color(0xFFD82307)
    val red80 = Color(0xFFBC1900)
    val blue30 = Color(0xFF5C7695)
    /**
     * Same value as brandBlue. Editing blue50 also shifts primary, onBackground and
     * alertDialogBackground.
     */
    val blue50 = Color(0xFF0F3C6C)
    val blue60 = Color(0xFF19375F)
    val blue90 = Color(0xFF1B3458)
    val magenta60 = Color(0xFFB0267A)
    val whiteForest = Color(0xFFF3F7F6)
    /**
     * blue50 at 80% opacity, so content behind the dialog shows through.
     */
    val alertDialogBackground = blue50.copy(alpha = 0.8f)
    /**
     * White at 50% alpha. Unlike alertDialogBackground, it depends on no palette entry.
     */
    val loadingScreenBackground = Color.White.copy(alpha = 0.5f)
}
