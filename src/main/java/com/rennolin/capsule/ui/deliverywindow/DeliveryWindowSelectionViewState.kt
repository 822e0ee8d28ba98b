/*
 * Immutable snapshot of the delivery window selection screen: loading and content flags, the
 * windows grouped by day, the chosen window, any error and whether the flow has finished.
 */
package com.rennolin.capsule.ui.deliverywindow

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.DeliveryWindowsForDay
import com.module.core.models.DeliveryWindow

data class DeliveryWindowSelectionViewState(
    val showProgressBar: Boolean = false,
    val showContent: Boolean = false,
    val deliveryWindows: List<DeliveryWindowsForDay> = emptyList(),
    val selectedDeliveryWindow: DeliveryWindow? = null,
    val errorState: ErrorDisplayModel? = null,
    val isFlowComplete: Boolean = false
)
