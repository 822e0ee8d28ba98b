/*
 * Exposes the navigation graph's global actions to the main upsell screen by forwarding each call,
 * arguments unchanged, to UpsellEssentialsNavGraphDirections.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.main

import androidx.navigation.NavDirections

import com.rennolin.capsule.UpsellEssentialsNavGraphDirections

class UpsellEssentialsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalUpsellEssentialsCategoryDetailsFragment(category: String): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsCategoryDetailsFragment(category)

    /**
     * initialQuery is nullable and is passed on as is, null included.
     */
    fun actionGlobalUpsellEssentialsSearchFragment(initialQuery: String?): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsSearchFragment(initialQuery)

    fun actionGlobalEssentialsShopProductDetailsNavGraph(): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalEssentialsShopProductDetailsNavGraph()
  }
}
