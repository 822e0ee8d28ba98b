/*
 * Exposes navigation actions from the deep-link dialog that simply forward to the app-wide actions
 * in MainNavigationDirections. Each method returns the NavDirections built there unchanged, so
 * navigating from this dialog reaches the same checkout and essentials-upsell destinations as
 * elsewhere.
 */
package com.rennolin.capsule.ui.deeplink

import androidx.navigation.NavDirections
import com.rennolin.capsule.MainNavigationDirections
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart

/**
 * The private constructor means only the companion functions are used.
 */
public class DeepLinkHostDialogDirections private constructor() {
    public companion object {
        /**
         * Passes all six checkout arguments through in the same order, with no defaults or checks
         * added.
         */
        public fun navigateToCheckout(
            checkoutCart: CheckoutCart,
            cartItems: CartItems,
            photoIDVerificationStatus: PhotoIDVerificationStatus,
            requestAllergyInformation: Boolean,
            showTermsOfService: Boolean,
            shouldNotRequireSignature: Boolean
        ): NavDirections = MainNavigationDirections.navigateToCheckout(checkoutCart,
            cartItems,
            photoIDVerificationStatus,
            requestAllergyInformation, showTermsOfService, shouldNotRequireSignature)

        public fun navigateToUpsellEssentialsPageV2(): NavDirections =
                MainNavigationDirections.navigateToUpsellEssentialsPageV2()

        public fun navigateToUpsellEssentialsPageV3(): NavDirections =
                MainNavigationDirections.navigateToUpsellEssentialsPageV3()
    }
}
