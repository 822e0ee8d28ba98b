/*
 * Holds an alert's id and text, with optional confirm and cancel labels whose callbacks default to
 * doing nothing.
 */
package com.rennolin.capsule.design.system.commonUI

import com.module.api.data.utils.utils.UIText

data class AlertConfirmationMessage(
    val id: String,
    val text: UIText,
    val confirmLabel: UIText? = null,
    val onConfirm: () -> Unit = {},
    val cancelLabel: UIText? = null,
    val onCancel: () -> Unit = {},
)
