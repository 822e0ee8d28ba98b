/*
 * Holds shared spacing sizes as plain integers, from 4 up to 24.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.utils

object EssentialsDimensions {
    const val LARGE = 24
    const val MEDIUM_3 = 16
    const val MEDIUM_2 = 12
    const val MEDIUM_1 = 8
    const val SMALL = 4
}
