package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.ui.graphics.Color

object CapsuleColorPalette {
    val BrandBlue = Color(0xFF0F3C6C)
    val BrandRed = Color(0xFFEF4931)
    val BrandGreen = Color(0xFF74A6A2)
    val BrandYellow = Color(0xFFFFD300)
    val Grey00 = Color(0xFFF6F7F8)
    val Grey10 = Color(0xFFC8CCD0)
    val Grey50 = Color(0xFF6E7781)
    val Green00 = Color(0xFFEFF5F5)
    val Green10 = Color(0xFFDFECEA)
    val Green50 = Color(0xFF99BF8C)
    val Green60 = Color(0xFF008674)
    val Green80 = Color(0xFF007566)
    val Red60 = Color(0xFFE72508)
    val Red70 = Color(0xFFD82307)
    val Red80 = Color(0xFFBC1900)
    val Blue30 = Color(0xFF5C7695)
    /**
     * Same value as BrandBlue. Editing Blue50 also shifts primary, onBackground and
     * AlertDialogBackground.
     */
    val Blue50 = Color(0xFF0F3C6C)
    val Blue60 = Color(0xFF19375F)
    val Blue90 = Color(0xFF1B3458)
    /**
     * Blue50 at 80% opacity, so content behind the dialog shows through.
     */
    val AlertDialogBackground = Blue50.copy(alpha = 0.8f)
    val LoadingScreenBackground = Color.White.copy(alpha = 0.5f)
}
