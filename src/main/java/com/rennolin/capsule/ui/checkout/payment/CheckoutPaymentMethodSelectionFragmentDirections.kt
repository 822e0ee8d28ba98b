/*
 * Creates the NavDirections for the three actions that leave the payment selection screen: to
 * payment creation, to delivery address selection and to delivery window selection. Each private
 * data class pairs a fixed R.id action id with a Bundle built from its constructor values. Because
 * the classes are private, the companion factory functions are the only way to get them, typed as
 * plain NavDirections. Being data classes, two directions with equal arguments compare equal.
 */
package com.rennolin.capsule.ui.checkout.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.module.analytic.analytics.ManagePaymentsSource
import java.io.Serializable

class CheckoutPaymentMethodSelectionFragmentDirections private constructor() {
  private data class PaymentSelectionToCreatePayment(
    val source: ManagePaymentsSource
  ) : NavDirections {
    /**
     * The action id is fixed for this class and does not depend on the argument.
     */
    public override val actionId: Int = R.id.payment_selection_to_create_payment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes made to one copy never
        // reach the next.
        val result = Bundle()
        // Parcelable is tried before Serializable, and the non-null cast matches the non-null
        // source property.
        if (Parcelable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(ManagePaymentsSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPaymentSelectionFragmentToDeliveryAddressSelectionFragment(
    val navArgs: AddressNavigationArgs
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_PaymentSelectionFragment_to_DeliveryAddressSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
          // The address arguments travel as one object under the key "navArgs", chosen by the same
          // Parcelable-first check.
          result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
          result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
          throw UnsupportedOperationException(AddressNavigationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionPaymentSelectionFragmentToDeliveryWindowSelectionFragment(
    val cartId: String,
    val deliveryAddressId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_PaymentSelectionFragment_to_DeliveryWindowSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Plain strings need no type check and go straight into the bundle under keys named after
        // the constructor parameters.
        result.putString("cartId", this.cartId)
        result.putString("deliveryAddressId", this.deliveryAddressId)
        return result
      }
  }

  public companion object {
    /**
     * The return type is widened to NavDirections, so callers never see the private class.
     */
    public fun paymentSelectionToCreatePayment(source: ManagePaymentsSource): NavDirections =
        PaymentSelectionToCreatePayment(source)

    public
    fun
        actionPaymentSelectionFragmentToDeliveryAddressSelectionFragment(navArgs: AddressNavigationArgs):
        NavDirections = ActionPaymentSelectionFragmentToDeliveryAddressSelectionFragment(navArgs)

    public
    fun
        /**
         * Both ids are passed through unchanged, and the Kotlin types keep null strings from
         * entering the bundle.
         */
        actionPaymentSelectionFragmentToDeliveryWindowSelectionFragment(cartId: String,
            deliveryAddressId: String): NavDirections =
        ActionPaymentSelectionFragmentToDeliveryWindowSelectionFragment(cartId, deliveryAddressId)
  }
}
