/*
 * Provides the navigation actions used by the upsell essentials screen by forwarding each call to
 * the shared MainNavigationDirections. The private constructor makes the companion functions the
 * only way to use it. They cover the V3 and V2 essentials pages and the checkout screen.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import androidx.navigation.NavDirections
import com.rennolin.capsule.MainNavigationDirections
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart

class UpsellEssentialsFragmentDirections private constructor() {
    companion object {
        fun navigateToUpsellEssentialsPageV3(): NavDirections =
            MainNavigationDirections.navigateToUpsellEssentialsPageV3()

        fun navigateToUpsellEssentialsPageV2(): NavDirections =
            MainNavigationDirections.navigateToUpsellEssentialsPageV2()

        /**
         * Forwards all six checkout arguments unchanged and by name, so their order here does not
         * have to match the order in the shared directions function.
         */
        fun navigateToCheckout(
            checkoutCart: CheckoutCart,
            cartItems: CartItems,
            photoIDVerificationStatus: PhotoIDVerificationStatus,
            requestAllergyInformation: Boolean,
            showTermsOfService: Boolean,
            shouldNotRequireSignature: Boolean,
        ): NavDirections = MainNavigationDirections.navigateToCheckout(
            checkoutCart = checkoutCart,
            cartItems = cartItems,
            photoIDVerificationStatus = photoIDVerificationStatus,
            requestAllergyInformation = requestAllergyInformation,
            showTermsOfService = showTermsOfService,
            shouldNotRequireSignature = shouldNotRequireSignature,
        )
    }
}
