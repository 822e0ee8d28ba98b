/*
 * Produces NavDirections for three global upsell essentials actions, reachable only through the
 * companion functions because the constructor and data classes are private. The two actions that
 * take an argument put one string into a fresh Bundle each time arguments is read.
 */
package com.rennolin.capsule

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class UpsellEssentialsNavGraphDirections private constructor() {
  private data class ActionGlobalUpsellEssentialsCategoryDetailsFragment(
    public val category: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_upsellEssentialsCategoryDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // category is non-null, so the destination always finds a string under this key.
        result.putString("category", this.category)
        return result
      }
  }

  private data class ActionGlobalUpsellEssentialsSearchFragment(
    public val initialQuery: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_upsellEssentialsSearchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null initialQuery is still written, so the key is present with a null value; the key
        // uses an underscore, unlike the property name.
        result.putString("initial_query", this.initialQuery)
        return result
      }
  }

  public companion object {
    public fun actionGlobalUpsellEssentialsCategoryDetailsFragment(category: String): NavDirections =
        ActionGlobalUpsellEssentialsCategoryDetailsFragment(category)

    public fun actionGlobalUpsellEssentialsSearchFragment(initialQuery: String?): NavDirections =
        ActionGlobalUpsellEssentialsSearchFragment(initialQuery)

    public fun actionGlobalEssentialsShopProductDetailsNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_essentials_shop_product_details_nav_graph)
  }
}
