/*
 * String resource IDs for a tooltip's title, subtitle and button label.
 */
package com.rennolin.capsule.ui.tooltip

import androidx.annotation.StringRes

data class CapsuleTooltipViewState(
    @StringRes
    val titleTextRes: Int,
    @StringRes
    val subtitleTextRes: Int,
    @StringRes
    val buttonTextRes: Int
)
