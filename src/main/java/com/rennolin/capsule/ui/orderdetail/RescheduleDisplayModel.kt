/*
 * Holds reschedule section content: an optional title, description and call to action, plus its
 * items.
 */
package com.rennolin.capsule.ui.orderdetail

import com.module.core.models.CallToAction
import com.module.core.models.RescheduleItem

data class RescheduleDisplayModel(
    val title: String?,
    val description: String?,
    val cta: CallToAction?,
    val items: List<RescheduleItem>,
)
