/*
 * Packs an order id, a reschedule source and optional order detail and summary into one Parcelable
 * value, with the parcel code generated by Parcelize.
 */
package com.rennolin.capsule.ui.rescheduledeliverywindow

import android.os.Parcelable

import com.module.analytic.analytics.reschedule.RescheduleSource
import com.module.core.models.OrderDetail
import com.module.core.models.OrderSummary

import kotlinx.parcelize.Parcelize

/**
 * Both order objects default to null, so a caller may pass either one, both or neither.
 */
@Parcelize
data class RescheduleDeliveryWindowFragmentArguments(
  val orderId: String,
  val source: RescheduleSource,
  val orderDetails: OrderDetail? = null,
  val orderSummary: OrderSummary? = null,
) : Parcelable
