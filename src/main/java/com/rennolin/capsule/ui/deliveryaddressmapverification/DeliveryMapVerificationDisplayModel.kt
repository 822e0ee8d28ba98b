/*
 * Wraps the address display model built from an order's delivery address, letting the verification
 * screen derive its display data from just the order and resources.
 */
package com.rennolin.capsule.ui.deliveryaddressmapverification

import android.content.res.Resources
import com.rennolin.capsule.ui.address.DeliveryAddressDisplayModel
import com.module.core.models.OrderDetail

data class DeliveryMapVerificationDisplayModel(val deliveryAddressDisplayModel: DeliveryAddressDisplayModel) {
  companion object {
    fun fromOrderDetail(orderDetail: OrderDetail, resources: Resources) = DeliveryMapVerificationDisplayModel(DeliveryAddressDisplayModel.fromDeliveryAddress(orderDetail.deliveryAddress, resources))
  }
}
