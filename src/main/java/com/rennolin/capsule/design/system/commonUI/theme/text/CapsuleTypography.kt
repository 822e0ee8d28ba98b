package com.rennolin.capsule.design.system.commonUI.theme.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Capsule Typography System
 * Hierarchical text styles.
 *
 * Font Usage:
 * - Circular Pro (Book, Medium, Bold): Primary font for UI text
 * - Mercury Text G4: Used for callouts
 *
 * Typography Scale:
 * - Heading1: Large display text (28sp, Bold)
 * - Heading2: Section headers (24sp, Bold)
 * - Heading3: Subsection headers (20sp, Bold)
 * - Heading4: Card titles and emphasized text (16sp, Bold)
 * - Body: Main content text (16sp, Normal)
 * - BodyBold: Emphasized body text (16sp, Bold)
 * - Small: Captions and labels (12sp, Medium)
 * - Overline: Labels with letter spacing (12sp, Medium)
 * - Callout: Attention-grabbing text (15sp, Normal)
 * - CalloutSmall: Smaller callout text (13sp, Normal)
 *
 */
object CapsuleTypography {

    /**
     * Heading 1 - Large display text
     * Font: Circular Pro Bold, Size: 28sp, Line Height: 1.14
     */
    val heading1 = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize700,
        lineHeightMultiplier = LineHeightMultiplier300,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Heading 2 - Section headers
     * Font: Circular Pro Bold, Size: 24sp, Line Height: 1.17
     */
    val heading2 = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize600,
        lineHeightMultiplier = LineHeightMultiplier400,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Heading 3 - Subsection headers
     * Font: Circular Pro Bold, Size: 20sp, Line Height: 1.2
     */
    val heading3 = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize500,
        lineHeightMultiplier = LineHeightMultiplier500,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Heading 4 - Card titles and emphasized text
     * Font: Circular Pro Bold, Size: 16sp, Line Height: 1.25
     */
    val heading4 = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize400,
        lineHeightMultiplier = LineHeightMultiplier700,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Body - Main content text
     * Font: Circular Pro Book, Size: 16sp, Line Height: 1.25
     */
    val body = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = FontSize400,
        lineHeightMultiplier = LineHeightMultiplier700,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Body Bold - Emphasized body text
     * Font: Circular Pro Bold, Size: 16sp, Line Height: 1.25
     */
    val bodyBold = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize400,
        lineHeightMultiplier = LineHeightMultiplier700,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Small - Captions and labels
     * Font: Circular Pro Medium, Size: 12sp, Line Height: 1.3
     */
    val small = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = FontSize100,
        lineHeightMultiplier = LineHeightMultiplier800,
        letterSpacing = LetterSpacing00,
    )

    /**
     * Overline - Labels with letter spacing
     * Font: Circular Pro Medium, Size: 12sp, Line Height: 1.66, Letter Spacing: 1sp
     */
    val overline = createCapsuleTextStyle(
        fontFamily = CircularProFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = FontSize100,
        lineHeightMultiplier = LineHeightMultiplier1100,
        letterSpacing = LetterSpacing100,
    )

    /**
     * Callout - Attention-grabbing text
     * Font: Mercury Text G4, Size: 15sp, Line Height: 1.33, Letter Spacing: 1sp
     */
    val callout = createCapsuleTextStyle(
        fontFamily = MercuryTextG4FontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = FontSize300,
        lineHeightMultiplier = LineHeightMultiplier900,
        letterSpacing = LetterSpacing100,
    )

    /**
     * Callout Small - Smaller callout text
     * Font: Mercury Text G4, Size: 13sp, Line Height: 1.54, Letter Spacing: 1sp
     */
    val calloutSmall = createCapsuleTextStyle(
        fontFamily = MercuryTextG4FontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = FontSize200,
        lineHeightMultiplier = LineHeightMultiplier1000,
        letterSpacing = LetterSpacing100,
    )
}
