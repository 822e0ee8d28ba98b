/*
 * Callback through which list items report which delivery window was tapped.
 */
package com.rennolin.capsule.ui.deliverywindow

import com.module.core.models.DeliveryWindow

interface DeliveryWindowListItemClickListener {
    fun onDeliveryWindowClicked(deliveryWindow: DeliveryWindow)
}
