/*
 * Parcelable text that is a literal string or a string resource with format arguments, resolved to
 * a string later.
 */
package com.module.api.data.utils.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed class UIText : Parcelable {
    @Parcelize
    data class ResourceText(
        @StringRes
        val stringRes: Int,
        val formatArgs: List<String> = emptyList()
    ) : UIText()

    @Parcelize
    data class StringText(
        val string: String
    ) : UIText()

    /**
     * Its formatArgs is one string, passed as a single format argument.
     */
    @Parcelize
    data class TemplateText(
        @StringRes
        val stringRes: Int,
        val formatArgs: String = ""
    ) : UIText()
}
