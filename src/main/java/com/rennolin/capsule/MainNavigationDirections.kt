/*
 * Produces NavDirections values for the checkout and upsell essentials navigation actions. The
 * companion functions are the entry points. The checkout one wraps its six values in a private
 * data class whose arguments getter packs them into a Bundle when read. The upsell ones return
 * ActionOnlyNavDirections carrying only an action id. The Bundle keys must match the names the
 * destination reads.
 */
package com.rennolin.capsule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get directions from
 * this class.
 */
public class MainNavigationDirections private constructor() {
  /**
   * As a data class, two instances built from equal values compare equal and share a hash code.
   */
  private data class NavigateToCheckout(
    public val checkoutCart: CheckoutCart,
    public val cartItems: CartItems,
    public val photoIDVerificationStatus: PhotoIDVerificationStatus,
    public val requestAllergyInformation: Boolean,
    public val showTermsOfService: Boolean,
    public val shouldNotRequireSignature: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_checkout

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // do not reach the next.
        val result = Bundle()
        // The test looks at the declared model class, not the runtime object; a class that is both
        // Parcelable and Serializable takes this branch and is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          result.putParcelable("checkoutCart", this.checkoutCart as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutCart::class.java)) {
          result.putSerializable("checkoutCart", this.checkoutCart as Serializable)
        } else {
          // This failure shows up only when arguments is read, not when the directions object is
          // created.
          throw UnsupportedOperationException(CheckoutCart::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CartItems::class.java)) {
          result.putParcelable("cartItems", this.cartItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartItems::class.java)) {
          result.putSerializable("cartItems", this.cartItems as Serializable)
        } else {
          throw UnsupportedOperationException(CartItems::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
          result.putParcelable("photoIDVerificationStatus", this.photoIDVerificationStatus as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhotoIDVerificationStatus::class.java)) {
          result.putSerializable("photoIDVerificationStatus", this.photoIDVerificationStatus as
              Serializable)
        } else {
          throw UnsupportedOperationException(PhotoIDVerificationStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The three flags need no type check and are stored as plain booleans.
        result.putBoolean("requestAllergyInformation", this.requestAllergyInformation)
        result.putBoolean("showTermsOfService", this.showTermsOfService)
        result.putBoolean("shouldNotRequireSignature", this.shouldNotRequireSignature)
        return result
      }
  }

  public companion object {
    public fun navigateToCheckout(
      checkoutCart: CheckoutCart,
      cartItems: CartItems,
      photoIDVerificationStatus: PhotoIDVerificationStatus,
      requestAllergyInformation: Boolean,
      showTermsOfService: Boolean,
      shouldNotRequireSignature: Boolean
    ): NavDirections = NavigateToCheckout(checkoutCart, cartItems, photoIDVerificationStatus,
        requestAllergyInformation, showTermsOfService, shouldNotRequireSignature)

    /**
     * The returned directions carry an empty argument Bundle, so only the action id reaches the
     * navigator.
     */
    public fun navigateToUpsellEssentialsPageV2(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_upsell_essentials_page_v2)

    public fun navigateToUpsellEssentialsPageV3(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_upsell_essentials_page_v3)
  }
}
