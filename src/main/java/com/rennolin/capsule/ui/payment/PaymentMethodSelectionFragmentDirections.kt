/*
 * Builds the navigation action from payment-method selection to card creation, carrying a
 * ManagePaymentsSource under the "source" key. The companion factory returns the private data
 * class only as NavDirections. A new Bundle is built on each read of arguments.
 */
package com.rennolin.capsule.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.module.analytic.analytics.ManagePaymentsSource
import java.io.Serializable

public class PaymentMethodSelectionFragmentDirections private constructor() {
  private data class ActionPaymentMethodSelectionFragmentToCreatePaymentMethodFragment(
    public val source: ManagePaymentsSource,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_paymentMethodSelectionFragment_to_CreatePaymentMethodFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at run time, Parcelable first and then Serializable. Any enum is
        // Serializable, so an enum type takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ManagePaymentsSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          // An unsupported type fails only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(ManagePaymentsSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun
        actionPaymentMethodSelectionFragmentToCreatePaymentMethodFragment(source: ManagePaymentsSource):
        NavDirections = ActionPaymentMethodSelectionFragmentToCreatePaymentMethodFragment(source)
  }
}
