package com.rennolin.capsule.design.system.commonUI.theme.text

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.rennolin.capsule.design.system.R

/**
 * Mercury Text G4 - Regular weight (400)
 * Used for callouts
 */
private val MercuryTextG4Font = Font(
    R.font.mercury_text_g4,
    FontWeight.Normal
)

/**
 * Circular Pro Medium (500) - Medium weight
 * Used for labels, captions, and secondary text
 */
private val CircularProMedium = Font(
    R.font.circular_pro_medium,
    FontWeight.Medium
)

/**
 * Circular Pro Bold (700) - Bold weight
 * Used for headings, titles, and emphasized text
 */
private val CircularProBold = Font(
    R.font.circular_pro_bold,
    FontWeight.Bold
)

/**
 * Circular Pro Book (400) - Normal weight
 * Used for body text and general content
 */
private val CircularProBook = Font(
    R.font.circular_pro_book,
    FontWeight.Normal
)

/**
 * Mercury Text G4 Font Family
 * Primary use: Callouts
 */
val MercuryTextG4FontFamily = FontFamily(
    MercuryTextG4Font
)

/**
 * Circular Pro Font Family
 * Primary use: Body text, headings, labels
 * Includes: Book (400), Medium (500), Bold (700)
 */
val CircularProFontFamily = FontFamily(
    CircularProBook,
    CircularProMedium,
    CircularProBold
)
