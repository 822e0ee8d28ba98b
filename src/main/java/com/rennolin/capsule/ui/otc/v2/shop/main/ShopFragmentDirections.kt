/*
 * Gives the main shop screen the same two global navigation actions as the category screen, by
 * forwarding to the shared nav graph.
 */
package com.rennolin.capsule.ui.otc.v2.shop.main

import androidx.navigation.NavDirections
import com.rennolin.capsule.EssentialsShopNavGraphDirections

class ShopFragmentDirections private constructor() {
  companion object {
    fun actionGlobalShopProductDetailsDialogFragment(): NavDirections =
        EssentialsShopNavGraphDirections.actionGlobalShopProductDetailsDialogFragment()

    /**
     * The category name goes straight through as the destination's argument.
     */
    fun actionGlobalShopCategoryDetailsFragment(category: String): NavDirections =
        EssentialsShopNavGraphDirections.actionGlobalShopCategoryDetailsFragment(category)
  }
}
