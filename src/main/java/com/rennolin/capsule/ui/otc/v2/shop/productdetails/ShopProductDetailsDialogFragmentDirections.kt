/*
 * Offers the global actions reachable from the product-details sheet by forwarding to the shop
 * graph's generated directions. The category string goes through unchanged.
 */
package com.rennolin.capsule.ui.otc.v2.shop.productdetails

import androidx.navigation.NavDirections
import com.rennolin.capsule.EssentialsShopNavGraphDirections

public class ShopProductDetailsDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalShopProductDetailsDialogFragment(): NavDirections =
        EssentialsShopNavGraphDirections.actionGlobalShopProductDetailsDialogFragment()

    public fun actionGlobalShopCategoryDetailsFragment(category: String): NavDirections =
        EssentialsShopNavGraphDirections.actionGlobalShopCategoryDetailsFragment(category)
  }
}
