/*
 * Multipliers that createCapsuleTextStyle applies to a font size to get an absolute line height.
 * For example, 16sp with LineHeightMultiplier700 (1.25) yields 20sp.
 */
package com.rennolin.capsule.design.system.commonUI.theme.text

// Line Height Multipliers, applied to the font size
const val LineHeightMultiplier100 = 1.1
const val LineHeightMultiplier200 = 1.125
const val LineHeightMultiplier300 = 1.14
const val LineHeightMultiplier400 = 1.17
const val LineHeightMultiplier500 = 1.2
const val LineHeightMultiplier600 = 1.22
const val LineHeightMultiplier700 = 1.25
const val LineHeightMultiplier800 = 1.3
const val LineHeightMultiplier900 = 1.33
const val LineHeightMultiplier1000 = 1.54
const val LineHeightMultiplier1100 = 1.66
