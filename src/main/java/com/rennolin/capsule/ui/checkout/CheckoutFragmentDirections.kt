/*
 * Builds the navigation requests that leave the checkout screen, one per action id, each as a
 * NavDirections value a NavController can follow. Callers go only through the companion factories.
 * These return either a private data class that packs its typed fields into a Bundle under fixed
 * string keys, or an ActionOnlyNavDirections when the action carries no arguments. Each arguments
 * getter builds a fresh Bundle on every read. For object arguments it picks putParcelable or
 * putSerializable by checking at runtime which interface the argument's declared class implements.
 * The requests share no state, so they can be created and used in any order.
 */
package com.rennolin.capsule.ui.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.module.analytic.analytics.PhotoIDUploadSource
import com.module.analytic.analytics.ViewedOrderTrackingSource
import com.module.core.models.CreditCard
import com.module.core.models.OrderDetail
import com.module.core.models.cart.CheckoutCart
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; nothing here
 * creates an instance of the outer class.
 */
class CheckoutFragmentDirections private constructor() {
  private data class NavigateToPaymentSelection(
    public val creditCard: CreditCard?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.navigate_to_payment_selection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the value, so a null creditCard still takes
        // whichever branch CreditCard qualifies for and is stored as a null entry under
        // "creditCard"; if CreditCard implemented neither interface, reading arguments would throw
        // instead of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(CreditCard::class.java)) {
          result.putParcelable("creditCard", this.creditCard as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CreditCard::class.java)) {
          result.putSerializable("creditCard", this.creditCard as Serializable?)
        } else {
          throw UnsupportedOperationException(CreditCard::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class NavigateToDeliveryWindowSelection(
    public val cartId: String,
    public val deliveryAddressId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.navigate_to_delivery_window_selection

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination reads these back under the same string keys, so renaming a key
        // here without renaming it there breaks the handoff.
        result.putString("cartId", this.cartId)
        result.putString("deliveryAddressId", this.deliveryAddressId)
        return result
      }
  }

  private data class NavigateToPhotoIdUpload(
    public val source: PhotoIDUploadSource,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.navigate_to_photo_id_upload

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // source is non-nullable, so the cast targets plain Parcelable or Serializable rather than
        // the nullable forms used for creditCard.
        if (Parcelable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoIDUploadSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(PhotoIDUploadSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * With only an orderId, orderDetail defaults to null and source to DEEPLINK:
   * checkoutToOrderDetail("42") yields orderId "42", a null orderDetail entry and source DEEPLINK.
   */
  private data class CheckoutToOrderDetail(
    public val orderId: String?,
    public val orderDetail: OrderDetail? = null,
    public val source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.checkout_to_order_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the other getters, these branches have no else; if the class implements neither
        // interface, the key is simply left out of the Bundle rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(OrderDetail::class.java)) {
          result.putParcelable("orderDetail", this.orderDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderDetail::class.java)) {
          result.putSerializable("orderDetail", this.orderDetail as Serializable?)
        }
        // orderId is nullable and stored as given, so a null id still produces an "orderId" key
        // holding null.
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ViewedOrderTrackingSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        return result
      }
  }

  private data class NavigateToInBag(
    public val checkoutCart: CheckoutCart,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.navigate_to_in_bag

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The whole cart object travels inside the Bundle, so it must be writable through
        // whichever interface CheckoutCart implements or the getter throws.
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          result.putParcelable("checkoutCart", this.checkoutCart as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          result.putSerializable("checkoutCart", this.checkoutCart as Serializable)
        } else {
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionCheckoutFragmentToWebViewDialogFragment(
    public val url: String,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_CheckoutFragment_to_WebViewDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings are stored as is; these arguments are non-nullable, so the keys always hold
        // non-null values.
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionCheckoutFragmentToDeliveryAddressSelectionFragment(
    public val navArgs: AddressNavigationArgs,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_CheckoutFragment_to_DeliveryAddressSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The address screen receives its settings as one object under "navArgs" rather than as
        // separate keys.
        if (Parcelable::class.java.isAssignableFrom(AddressNavigationArgs::class.java)) {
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

  private data class NavigateToTipEditDialog(
    public val tipValue: Float,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.navigate_to_tip_edit_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored with putFloat, so the receiver reads a primitive float, and a tip of 2.5f arrives
        // as 2.5f.
        result.putFloat("tipValue", this.tipValue)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface and hides the concrete private class. Since
   * those classes are data classes, two requests built with equal fields compare equal.
   */
  public companion object {
    public fun navigateToPaymentSelection(creditCard: CreditCard?): NavDirections =
        NavigateToPaymentSelection(creditCard)

    public fun navigateToDeliveryWindowSelection(cartId: String, deliveryAddressId: String):
        NavDirections = NavigateToDeliveryWindowSelection(cartId, deliveryAddressId)

    public fun navigateToPhotoIdUpload(source: PhotoIDUploadSource): NavDirections =
        NavigateToPhotoIdUpload(source)

    public fun checkoutToOrderDetail(
      orderId: String?,
      orderDetail: OrderDetail? = null,
      source: ViewedOrderTrackingSource = ViewedOrderTrackingSource.DEEPLINK,
    ): NavDirections = CheckoutToOrderDetail(orderId, orderDetail, source)

    public fun navigateToInBag(checkoutCart: CheckoutCart): NavDirections =
        NavigateToInBag(checkoutCart)

    /**
     * Actions without arguments reuse ActionOnlyNavDirections, which carries only the action id
     * and an empty Bundle.
     */
    public fun actionCheckoutFragmentToMedicalHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_CheckoutFragment_to_medicalHistory)

    public fun actionCheckoutFragmentToWebViewDialogFragment(url: String, title: String):
        NavDirections = ActionCheckoutFragmentToWebViewDialogFragment(url, title)

    public fun actionCheckoutFragmentToDeliveryAddressSelectionFragment(navArgs: AddressNavigationArgs):
        NavDirections =
        ActionCheckoutFragmentToDeliveryAddressSelectionFragment(navArgs)

    /**
     * Opens the tipping dialog with no arguments; to pass a starting amount, callers use
     * navigateToTipEditDialog.
     */
    public fun navigateToTippingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_tipping_dialog)

    /**
     * tipValue is passed through untouched; any rounding or range rules belong to the caller or
     * the dialog.
     */
    public fun navigateToTipEditDialog(tipValue: Float): NavDirections =
        NavigateToTipEditDialog(tipValue)
  }
}
