/*
 * Turns the screen state into a flat Epoxy list. For each day, in list order, it adds a header
 * model and then one row model per window of that day, and every row gets the same click listener.
 * Only deliveryWindows is read, so the other state fields do not change the models.
 */
package com.rennolin.capsule.ui.deliverywindow.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowListItemClickListener
import com.rennolin.capsule.ui.deliverywindow.DeliveryWindowSelectionViewState
import com.module.core.DeliveryWindowsForDay

class DeliveryWindowListController(
    private val listItemClickListener: DeliveryWindowListItemClickListener
) : TypedEpoxyController<DeliveryWindowSelectionViewState>() {
    override fun buildModels(data: DeliveryWindowSelectionViewState) {
        data.deliveryWindows.forEach { buildDeliveryWindowsForDay(it) }
    }

    private fun buildDeliveryWindowsForDay(deliveryWindowsForDay: DeliveryWindowsForDay) {
        DeliveryWindowDayHeaderEpoxyModel_()
            .id(deliveryWindowsForDay.dayString)
            .dayString(deliveryWindowsForDay.dayString)
            .addTo(this)

        deliveryWindowsForDay.deliveryWindows.forEach { deliveryWindow ->
            DeliveryWindowEpoxyModel_()
                .id(deliveryWindow.id)
                .deliveryWindow(deliveryWindow)
                .listItemClickListener(listItemClickListener)
                .addTo(this)
        }
    }
}
