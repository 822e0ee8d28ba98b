package com.module.api.data.utils.utils

import android.widget.TextView

/**
 * Resolves the UIText with this view's context before assigning it.
 */
fun TextView.setUIText(uiText: UIText) {
    val valueFormat: String = uiText.getValue(context)
    text = valueFormat
}
