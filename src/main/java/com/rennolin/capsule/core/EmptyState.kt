/*
 * Holds an optional drawable icon and a message; showIcon reports whether an icon is set.
 */
package com.rennolin.capsule.core

import androidx.annotation.DrawableRes
import com.module.api.data.utils.utils.UIText

data class EmptyState(
    @DrawableRes val iconRes: Int?,
    val message: UIText
) {

    val showIcon get() = iconRes != null
}
