/*
 * Directions for the search screen. Each function forwards to a global action of the essentials
 * nav graph, so the same targets can be reached from any screen in that graph.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.search

import androidx.navigation.NavDirections
import com.rennolin.capsule.UpsellEssentialsNavGraphDirections

class UpsellEssentialsSearchFragmentDirections private constructor() {
  companion object {
    fun actionGlobalUpsellEssentialsCategoryDetailsFragment(category: String): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsCategoryDetailsFragment(category)

    /**
     * The query may be null to open an empty search. It is passed on without any check.
     */
    fun actionGlobalUpsellEssentialsSearchFragment(initialQuery: String?): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalUpsellEssentialsSearchFragment(initialQuery)

    fun actionGlobalEssentialsShopProductDetailsNavGraph(): NavDirections =
        UpsellEssentialsNavGraphDirections.actionGlobalEssentialsShopProductDetailsNavGraph()
  }
}
