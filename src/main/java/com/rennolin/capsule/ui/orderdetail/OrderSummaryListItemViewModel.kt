/*
 * Formats one order item for a summary row: a space-joined name, dosage and bracketed quantity,
 * and a dollar price string.
 */
package com.rennolin.capsule.ui.orderdetail

import com.module.bff.util.CurrencyUtils
import com.module.core.models.OrderItem

class OrderSummaryListItemViewModel internal constructor() {
    /**
     * Must be set before either getter is called.
     */
    lateinit var orderItem: OrderItem

    fun getMedicationAndQuantity(): String {
        val medicationName = orderItem.name
        val dosage = orderItem.dosage
        val quantity = orderItem.formattedQuantity?.let { "($it)" }

        return listOfNotNull(medicationName, dosage, quantity).joinToString(" ")
    }

    fun getPrice(): String {
        return CurrencyUtils.convertDollarsToDollarString(
            orderItem.priceInDollars
        )
    }
}
