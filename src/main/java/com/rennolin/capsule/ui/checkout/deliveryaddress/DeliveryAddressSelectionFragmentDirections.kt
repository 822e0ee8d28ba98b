/*
 * Builds the navigation directions for the two actions that leave the delivery address selection
 * screen. The constructor is private, so callers must use the companion factories. The
 * create-address action carries no arguments. The delivery-window action carries cartId and
 * deliveryAddressId as strings.
 */
package com.rennolin.capsule.ui.checkout.deliveryaddress

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class DeliveryAddressSelectionFragmentDirections private constructor() {
  private data class ActionDeliveryAddressSelectionFragmentToDeliveryWindowSelectionFragment(
    val cartId: String,
    val deliveryAddressId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_DeliveryAddressSelectionFragment_to_DeliveryWindowSelectionFragment

    /**
     * A new Bundle is built on each read. Its keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cartId", this.cartId)
        result.putString("deliveryAddressId", this.deliveryAddressId)
        return result
      }
  }

  companion object {
    fun navigateToCreateAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_create_address)

    fun actionDeliveryAddressSelectionFragmentToDeliveryWindowSelectionFragment(cartId: String,
        deliveryAddressId: String): NavDirections =
        ActionDeliveryAddressSelectionFragmentToDeliveryWindowSelectionFragment(cartId,
        deliveryAddressId)
  }
}
