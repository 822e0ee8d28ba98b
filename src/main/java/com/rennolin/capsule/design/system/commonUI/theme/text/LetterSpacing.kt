package com.rennolin.capsule.design.system.commonUI.theme.text

import androidx.compose.ui.unit.sp

// Letter Spacing
val LetterSpacing00 = 0.sp       // No extra letter spacing
/**
 * Fixed sp, while the theme package's 0.08em gives 0.96sp at 12sp.
 */
val LetterSpacing100 = 1.sp      // Positive letter spacing.
