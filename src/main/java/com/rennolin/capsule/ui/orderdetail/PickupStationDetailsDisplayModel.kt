/*
 * Builds the pickup station panel for an order from its delivery address: a multi-line location
 * with the name in bold, optional instructions and closing-time text, and facility hours. Orders
 * whose delivery method is not a pickup station get null instead of a model.
 */
package com.rennolin.capsule.ui.orderdetail

import android.text.SpannableString
import com.module.core.models.FacilityHours
import com.module.core.models.OrderDetail
import com.module.core.utils.time.DeliveryMethod

data class PickupStationDetailsDisplayModel(
    val locationSpan: SpannableString,
    val pickupInstructions: String?,
    val closingTimeFlavorText: String?,
    val hours: List<FacilityHours>,
) {
    /**
     * Any non-null instructions count as present, so an empty string still shows the section.
     */
    val showInstructions: Boolean
        get() = pickupInstructions != null

    companion object {
        fun fromOrderDetail(orderDetail: OrderDetail): PickupStationDetailsDisplayModel? {
            return if (orderDetail.deliveryMethod !is DeliveryMethod.PickupStation) null
            else PickupStationDetailsDisplayModel(
                locationSpan = orderDetail.getPickupLocationSpan(),
                pickupInstructions = orderDetail.deliveryAddress.instructions,
                closingTimeFlavorText = orderDetail.deliveryAddress.closingTimeFlavorText,
                hours = orderDetail.deliveryAddress.hours
            )
        }
    }
}
