/*
 * Exposes the navigation graph's global actions to the category details screen. Each factory
 * passes its arguments unchanged to UpsellEssentialsNavGraphDirections and returns the
 * NavDirections it builds.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.categorydetails

import androidx.navigation.NavDirections

import com.rennolin.capsule.UpsellEssentialsNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class UpsellEssentialsCategoryDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalUpsellEssentialsCategoryDetailsFragment(category: String):
        NavDirections = UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsCategoryDetailsFragment(category)

    fun actionGlobalUpsellEssentialsSearchFragment(initialQuery: String?): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsSearchFragment(initialQuery)

    fun actionGlobalEssentialsShopProductDetailsNavGraph(): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalEssentialsShopProductDetailsNavGraph()
  }
}
