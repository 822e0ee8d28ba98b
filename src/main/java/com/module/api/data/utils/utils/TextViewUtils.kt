/*
 * Shows a UIText on a TextView, resolved with the view's own context.
 */
package com.module.api.data.utils.utils

import android.widget.TextView

fun TextView.setUIText(uiText: UIText) {
    text = uiText.getValue(context)
}
