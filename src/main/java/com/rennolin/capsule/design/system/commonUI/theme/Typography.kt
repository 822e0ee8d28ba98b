/*
 * Builds the app's Material typography from bundled font resources. Each font becomes a one-font
 * FontFamily, and those families feed TextStyles with fixed sp sizes and absolute sp line heights.
 * capsuleTypography then places those styles into Material Typography slots. A few styles are also
 * reachable directly, through the getters at the end and the public callout value.
 */
package com.rennolin.capsule.design.system.commonUI.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each family wraps one Font given only a resource id, so it is registered at the default normal
 * weight. No style below sets fontWeight; boldness comes from choosing the bold family.
 */
private val mercuryTextG4 = FontFamily(
    Font(
        com.rennolin.capsule.design.system.R.font.mercury_text_g4,
    )
)

private val circularProMedium = FontFamily(
    Font(
        com.rennolin.capsule.design.system.R.font.circular_pro_medium,
    )
)
private val circularProBook = FontFamily(
    Font(
        com.rennolin.capsule.design.system.R.font.circular_pro_book,
    )
)

private val circularProBold = FontFamily(
    Font(
        com.rennolin.capsule.design.system.R.font.circular_pro_bold,
    )
)

/**
 * Em letter spacing scales with size, so 0.08em at 15sp gives 1.2sp. This is the only style here
 * with a fixed color.
 */
private val primaryButtonTextStyle = TextStyle(
    color = Color.White,
    fontSize = 15.sp,
    fontFamily = mercuryTextG4,
    letterSpacing = 0.08.em,
    lineHeight = 20.sp
)

private val overLineTextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = circularProMedium,
    letterSpacing = 0.08.em,
    lineHeight = 20.sp
)

private val bodyTextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = circularProBook,
    lineHeight = 20.sp
)

private val smallTextStyle = TextStyle(
    fontSize = 12.sp,
    fontFamily = circularProMedium,
    lineHeight = 16.sp
)

private val subtitle1TextStyle = bodyTextStyle

private val xLTextStyle = TextStyle(
    fontSize = 36.sp,
    fontFamily = circularProBold,
    lineHeight = 44.sp
)

val callout = TextStyle(
    fontSize = 15.sp,
    fontFamily = mercuryTextG4,
    lineHeight = 20.sp
)

private val heading1TextStyle = TextStyle(
    fontSize = 28.sp,
    fontFamily = circularProBold,
    lineHeight = 32.sp
)

private val heading2TextStyle = TextStyle(
    fontSize = 24.sp,
    fontFamily = circularProBold,
    lineHeight = 28.sp
)

private val heading3TextStyle = TextStyle(
    fontSize = 20.sp,
    fontFamily = circularProBold,
    lineHeight = 24.sp
)

private val heading4TextStyle = TextStyle(
    fontSize = 16.sp,
    fontFamily = circularProBold,
    lineHeight = 20.sp
)

private val notificationBadgeTextStyle = TextStyle(
    fontSize = 8.sp,
    fontFamily = circularProBook,
    lineHeight = 10.sp
)

/**
 * Slots not passed here (h5, h6, subtitle2, body2) keep Material's defaults. subtitle1 and body1
 * share bodyTextStyle, so editing it changes both.
 */
val capsuleTypography = Typography(
    h1 = heading1TextStyle,
    h2 = heading2TextStyle,
    h3 = heading3TextStyle,
    h4 = heading4TextStyle,

    subtitle1 = bodyTextStyle,
    body1 = bodyTextStyle,
    button = primaryButtonTextStyle,
    caption = smallTextStyle,
    overline = overLineTextStyle,
)


/**
 * Each getter returns the same private style instance on every access.
 */
val XLTextStyle get() = xLTextStyle


val Heading2TextStyle get() = heading2TextStyle

val NotificationBadgeTextStyle get() = notificationBadgeTextStyle

