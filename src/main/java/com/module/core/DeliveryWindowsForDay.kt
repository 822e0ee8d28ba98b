/*
 * Pairs a display string for one day with the delivery windows offered on that day.
 */
package com.module.core

import com.module.core.models.DeliveryWindow

data class DeliveryWindowsForDay(
    val dayString: String,
    val deliveryWindows: List<DeliveryWindow>,
)
