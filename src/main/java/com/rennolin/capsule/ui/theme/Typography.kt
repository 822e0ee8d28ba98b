/*
 * Builds the app's Material Typography from four single-font families and a set of TextStyles,
 * mapping nine of them to Material slots in CapsuleTypography. Three further styles are public
 * values outside the Typography, so callers reference them directly rather than through
 * MaterialTheme.
 */
package com.rennolin.capsule.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.rennolin.capsule.R

/**
 * Each family holds one font, so a style picks its weight by choosing the family rather than by
 * setting a FontWeight.
 */
private val MercuryTextG4 = FontFamily(
        Font(R.font.mercury_text_g4)
)
private val CircularProMedium = FontFamily(
        Font(R.font.circular_pro_medium)
)
private val CircularProBook = FontFamily(
        Font(R.font.circular_pro_book)
)
private val CircularProBold = FontFamily(
        Font(R.font.circular_pro_bold)
)

/**
 * Letter spacing in em scales with font size, so 0.08em at 15sp is 1.2sp. The fixed white color
 * takes precedence over the ambient content color unless a Text call passes its own color.
 */
private val PrimaryButtonTextStyle = TextStyle(
        color = Color.White,
        fontSize = 15.sp,
        fontFamily = MercuryTextG4,
        letterSpacing = 0.08.em,
        lineHeight = 20.sp
)

private val OverLineTextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = CircularProMedium,
        letterSpacing = 0.08.em,
        lineHeight = 20.sp
)

private val BodyTextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = CircularProBook,
        lineHeight = 20.sp
)

private val SmallTextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = CircularProMedium,
        lineHeight = 16.sp
)

/**
 * This is the same instance as BodyTextStyle, so subtitle1 and body1 always render alike and any
 * edit to BodyTextStyle changes both.
 */
private val Subtitle1TextStyle = BodyTextStyle

val XLTextStyle = TextStyle(
        fontSize = 36.sp,
        fontFamily = CircularProBold,
        lineHeight = 44.sp,
)

val callout = TextStyle(
        fontSize = 15.sp,
        fontFamily = MercuryTextG4,
        lineHeight = 20.sp,
)

private val Heading1TextStyle = TextStyle(
        fontSize = 28.sp,
        fontFamily = CircularProBold,
        lineHeight = 32.sp,
)

private val Heading2TextStyle = TextStyle(
        fontSize = 24.sp,
        fontFamily = CircularProBold,
        lineHeight = 28.sp,
)

private val Heading3TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = CircularProBold,
        lineHeight = 24.sp,
)

private val Heading4TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = CircularProBold,
        lineHeight = 20.sp,
)

val notificationBadgeTextStyle = TextStyle(
    fontSize = 8.sp,
    fontFamily = CircularProBook,
    lineHeight = 10.sp,
)

/**
 * h5, h6, subtitle2 and body2 are not set here, so they keep Material's default styles.
 */
val CapsuleTypography = Typography(
        h1 = Heading1TextStyle,
        h2 = Heading2TextStyle,
        h3 = Heading3TextStyle,
        h4 = Heading4TextStyle,
        subtitle1 = Subtitle1TextStyle,
        body1 = BodyTextStyle,
        button = PrimaryButtonTextStyle,
        caption = SmallTextStyle,
        overline = OverLineTextStyle
)
