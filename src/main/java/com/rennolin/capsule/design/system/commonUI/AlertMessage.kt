/*
 * Pairs an identifier with a UIText message for a simple alert.
 */
package com.rennolin.capsule.design.system.commonUI

import com.module.api.data.utils.utils.UIText

data class AlertMessage(
    val id: String,
    val message: UIText
)
