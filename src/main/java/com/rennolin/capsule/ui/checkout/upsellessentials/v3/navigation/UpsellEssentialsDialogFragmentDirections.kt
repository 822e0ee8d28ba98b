/*
 * Navigation directions for the upsell sheet. Each function only forwards to the matching global
 * action in MainNavigationDirections, so these destinations resolve through the main graph, not
 * the sheet's own graph.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.navigation

import androidx.navigation.NavDirections
import com.rennolin.capsule.MainNavigationDirections
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart

class UpsellEssentialsDialogFragmentDirections private constructor() {
  companion object {
    /**
     * Every argument is passed through unchanged and in the same order. If the parameter list of
     * the main-graph action changes, this signature must change with it.
     */
    fun navigateToCheckout(
      checkoutCart: CheckoutCart,
      cartItems: CartItems,
      photoIDVerificationStatus: PhotoIDVerificationStatus,
      requestAllergyInformation: Boolean,
      showTermsOfService: Boolean,
      shouldNotRequireSignature: Boolean,
    ): NavDirections = MainNavigationDirections.navigateToCheckout(
        checkoutCart, cartItems, photoIDVerificationStatus, requestAllergyInformation,
        showTermsOfService, shouldNotRequireSignature)

    fun navigateToUpsellEssentialsPageV2(): NavDirections = MainNavigationDirections.navigateToUpsellEssentialsPageV2()

    fun navigateToUpsellEssentialsPageV3(): NavDirections = MainNavigationDirections.navigateToUpsellEssentialsPageV3()
  }
}
