/*
 * Gives the category details screen two navigation targets: the product details dialog, or another
 * category screen opened by name.
 */
package com.rennolin.capsule.ui.otc.v2.shop.categorydetails

import androidx.navigation.NavDirections
import com.rennolin.capsule.EssentialsShopNavGraphDirections

class ShopCategoryDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalShopProductDetailsDialogFragment(): NavDirections =
        EssentialsShopNavGraphDirections.actionGlobalShopProductDetailsDialogFragment()

    /**
     * The category string goes through unchanged as the argument of the shared graph's global
     * action, so both Directions classes produce the same destination for the same name.
     */
    fun actionGlobalShopCategoryDetailsFragment(category: String): NavDirections =
        EssentialsShopNavGraphDirections.actionGlobalShopCategoryDetailsFragment(category)
  }
}
