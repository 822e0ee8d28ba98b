/*
 * Gives this dialog a set of navigation directions that delegate to the app-wide
 * MainNavigationDirections. Each function returns the global action's NavDirections unchanged, so
 * this dialog and other screens use the same destinations and arguments.
 */
package com.rennolin.capsule.ui.otc.v2.marketing

import androidx.navigation.NavDirections
import com.rennolin.capsule.MainNavigationDirections
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart

/**
 * The private constructor means the class is never instantiated, so only the companion functions
 * are used.
 */
internal class EssentialsMarketingDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Every argument is forwarded by name, so the three Boolean flags cannot be swapped by a
         * change in parameter order.
         */
        fun navigateToCheckout(
            checkoutCart: CheckoutCart,
            cartItems: CartItems,
            photoIDVerificationStatus: PhotoIDVerificationStatus,
            requestAllergyInformation: Boolean,
            showTermsOfService: Boolean,
            shouldNotRequireSignature: Boolean
        ): NavDirections =
            MainNavigationDirections.navigateToCheckout(
                checkoutCart = checkoutCart,
                cartItems = cartItems,
                photoIDVerificationStatus = photoIDVerificationStatus,
                requestAllergyInformation = requestAllergyInformation,
                showTermsOfService = showTermsOfService,
                shouldNotRequireSignature = shouldNotRequireSignature
            )

        /**
         * The V2 and V3 functions differ only in which global upsell action they return. Neither
         * takes arguments.
         */
        fun navigateToUpsellEssentialsPageV2(): NavDirections =
            MainNavigationDirections.navigateToUpsellEssentialsPageV2()

        fun navigateToUpsellEssentialsPageV3(): NavDirections =
            MainNavigationDirections.navigateToUpsellEssentialsPageV3()
    }
}
