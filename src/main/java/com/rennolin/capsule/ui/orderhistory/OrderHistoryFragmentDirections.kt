/*
 * Builds NavDirections objects that carry an action ID and an argument Bundle for three navigation
 * actions out of the order history screen. Callers can only use the companion factories, because
 * the constructor and every direction class are private. Each arguments getter builds a new Bundle
 * on every read. It picks putParcelable or putSerializable by checking at runtime which interface
 * the argument's declared class implements.
 */
package com.rennolin.capsule.ui.orderhistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.OrderDetail
import java.io.Serializable

class OrderHistoryFragmentDirections private constructor() {

  /**
   * An order can be opened by ID alone: orderDetail defaults to null and source defaults to
   * DEEPLINK.
   */
  private data class OrderHistoryToOrderDetail(
    val orderId: String?,
    val orderDetail: OrderDetail? = null,
    val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK
  ) : NavDirections {
    override val actionId: Int = R.id.order_history_to_order_detail
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks test the declared class, not the instance, so a null orderDetail goes through
        // the safe cast and is stored as null under its key.
        if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
          result.putParcelable("orderDetail", this.orderDetail as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
          result.putSerializable("orderDetail", this.orderDetail as? Serializable)
        }
        result.putString("orderId", this.orderId)
        // source is non-null, so the plain cast never meets null; if the class implements neither
        // interface, the source key is left out.
        if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  private data class ActionOrderHistoryFragmentToRescheduleDeliveryWindowSelectionFragment(
    val args: RescheduleDeliveryWindowFragmentArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_OrderHistoryFragment_to_rescheduleDeliveryWindowSelectionFragment
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(
            RescheduleDeliveryWindowFragmentArguments::class
              .java
              .name + " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        return result
      }
  }

  /**
   * Same "args" Bundle layout as the reschedule selection action; only actionId differs.
   */
  private data class ActionOrderHistoryFragmentToDeliveryAddressMapVerificationFragment(
    val args: RescheduleDeliveryWindowFragmentArguments
  ) : NavDirections {
    override val actionId: Int = R.id.action_OrderHistoryFragment_to_DeliveryAddressMapVerificationFragment
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleDeliveryWindowFragmentArguments::class.java)) {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(
            RescheduleDeliveryWindowFragmentArguments::class
              .java
              .name + " must implement Parcelable or Serializable or must be an Enum."
          )
        }
        return result
      }
  }

  companion object {
    /**
     * The defaults match the direction class, so leaving out arguments gives a DEEPLINK source and
     * a null orderDetail.
     */
    fun orderHistoryToOrderDetail(
      orderId: String?,
      orderDetail: OrderDetail? = null,
      source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK
    ): NavDirections = OrderHistoryToOrderDetail(orderId, orderDetail, source)

    fun actionOrderHistoryFragmentToRescheduleDeliveryWindowSelectionFragment(
      args: RescheduleDeliveryWindowFragmentArguments
    ): NavDirections = ActionOrderHistoryFragmentToRescheduleDeliveryWindowSelectionFragment(args)

    fun actionOrderHistoryFragmentToDeliveryAddressMapVerificationFragment(
      args: RescheduleDeliveryWindowFragmentArguments
    ): NavDirections = ActionOrderHistoryFragmentToDeliveryAddressMapVerificationFragment(args)
  }
}
