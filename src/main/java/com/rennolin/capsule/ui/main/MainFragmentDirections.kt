/*
 * Builds the NavDirections objects that the main fragment passes to navigation. A private data
 * class packs an Intent and an id into a Bundle. Two actions carry no arguments, and the checkout
 * and upsell routes forward to MainNavigationDirections. The private constructor leaves the
 * companion object as the only way in.
 */
package com.rennolin.capsule.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.MainNavigationDirections
import com.rennolin.capsule.R
import com.module.core.models.CartItems
import com.module.core.models.PhotoIDVerificationStatus
import com.module.core.models.cart.CheckoutCart
import java.io.Serializable

class MainFragmentDirections private constructor() {

    /**
     * As a data class, two instances with the same intent and id compare equal. The default id
     * here matches the factory's default.
     */
    private data class ActionMainFragmentToDeepLinkHost(val intent: Intent, val id: String = "test") : NavDirections {
        override val actionId: Int = R.id.action_MainFragment_to_DeepLinkHost

        /**
         * Computed on every read, so each access builds a fresh Bundle from the current fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Intent implements Parcelable, so this branch stores the intent under the key
                // "intent" with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
                    result.putParcelable("intent", this.intent as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
                    result.putSerializable("intent", this.intent as Serializable)
                } else {
                    throw UnsupportedOperationException(Intent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The id goes in under "id", and the receiving side must read these same two keys.
                result.putString("id", this.id)
                return result
            }
    }

    companion object {

        /**
         * This is the only public way to create the private class, and callers get it typed as
         * NavDirections.
         */
        fun actionMainFragmentToDeepLinkHost(intent: Intent, id: String = "test"): NavDirections =
            ActionMainFragmentToDeepLinkHost(intent, id)

        /**
         * Action-only directions carry an empty argument Bundle. MainFragmentToHealthProfile
         * targets this same action id but also passes a state argument.
         */
        fun actionMainFragmentToHealthProfileNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_MainFragment_to_health_profile_nav_graph)

        fun actionMainFragmentToEssentialsMarketingDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_MainFragment_to_essentialsMarketingDialogFragment)

        /**
         * Forwards all six arguments unchanged and in the same order, so this fragment reaches
         * checkout through the shared navigation directions.
         */
        fun navigateToCheckout(
            checkoutCart: CheckoutCart,
            cartItems: CartItems,
            photoIDVerificationStatus: PhotoIDVerificationStatus,
            requestAllergyInformation: Boolean,
            showTermsOfService: Boolean,
            shouldNotRequireSignature: Boolean
        ): NavDirections = MainNavigationDirections.navigateToCheckout(
            checkoutCart,
            cartItems,
            photoIDVerificationStatus,
            requestAllergyInformation,
            showTermsOfService,
            shouldNotRequireSignature
        )

        /**
         * Both upsell variants forward without arguments, and the caller picks V2 or V3.
         */
        fun navigateToUpsellEssentialsPageV2(): NavDirections = MainNavigationDirections.navigateToUpsellEssentialsPageV2()

        fun navigateToUpsellEssentialsPageV3(): NavDirections = MainNavigationDirections.navigateToUpsellEssentialsPageV3()
    }
}
