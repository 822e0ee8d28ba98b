/*
 * Provides the navigation actions available from the checkout dialog, and every one of them
 * delegates to MainNavigationDirections. The private constructor means these actions are reached
 * only through the companion functions.
 */
package com.rennolin.capsule.ui.checkout

import androidx.navigation.NavDirections
import com.rennolin.capsule.MainNavigationDirections
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart

class CheckoutDialogFragmentDirections private constructor() {
  companion object {
    /**
     * Forwards the six arguments unchanged and in the same order. Because three of them are
     * Booleans, swapping their order here would compile and silently exchange the flags.
     */
    fun navigateToCheckout(
      checkoutCart: CheckoutCart,
      cartItems: CartItems,
      photoIDVerificationStatus: PhotoIDVerificationStatus,
      requestAllergyInformation: Boolean,
      showTermsOfService: Boolean,
      shouldNotRequireSignature: Boolean,
    ): NavDirections = MainNavigationDirections.navigateToCheckout(
        checkoutCart,
        cartItems,
        photoIDVerificationStatus,
        requestAllergyInformation,
        showTermsOfService,
        shouldNotRequireSignature,
 )

    /**
     * Takes no arguments and returns exactly what MainNavigationDirections provides for this
     * action.
     */
    fun navigateToUpsellEssentialsPageV2(): NavDirections =
        MainNavigationDirections.navigateToUpsellEssentialsPageV2()

    fun navigateToUpsellEssentialsPageV3(): NavDirections =
        MainNavigationDirections.navigateToUpsellEssentialsPageV3()
  }
}
