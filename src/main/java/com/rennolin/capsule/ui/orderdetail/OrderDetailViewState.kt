/*
 * Order detail screen state: loading and content flags, the loaded order or error, and values
 * derived from that order.
 */
package com.rennolin.capsule.ui.orderdetail

import android.content.res.Resources
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.OrderDetail
import com.module.core.models.OrderStatus

data class OrderDetailViewState(
    val showLoading: Boolean,
    val showContent: Boolean,
    val orderDetail: OrderDetail? = null,
    val errorDisplayModel: ErrorDisplayModel? = null,
) {
    /**
     * False for a postponed order or a missing reschedule cta; a null orderDetail also gives
     * false, since cta is then null.
     */
    val canReschedule = orderDetail?.status != OrderStatus.POSTPONED &&
        orderDetail?.reschedule?.cta != null

    fun getOrderDetailDisplayModel(resources: Resources) = orderDetail?.let {
        OrderDetailDisplayModel.fromOrderDetail(it, resources)
    }
}
