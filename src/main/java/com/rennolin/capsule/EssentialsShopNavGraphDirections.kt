/*
 * Builds the NavDirections for this graph's two global actions. One carries a category string; the
 * other carries no arguments.
 */
package com.rennolin.capsule

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Only a holder for the companion factories. The private constructor prevents instances.
 */
public class EssentialsShopNavGraphDirections private constructor() {
  /**
   * Pairs the action id with its one argument, so callers never build the Bundle themselves.
   */
  private data class ActionGlobalShopCategoryDetailsFragment(
    public val category: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_shopCategoryDetailsFragment

    /**
     * Builds a fresh Bundle on each read. The destination reads the value under the key
     * "category", so that key must match the argument name in the graph.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("category", this.category)
        return result
      }
  }

  public companion object {
    public fun actionGlobalShopCategoryDetailsFragment(category: String): NavDirections =
        ActionGlobalShopCategoryDetailsFragment(category)

    /**
     * ActionOnlyNavDirections carries no arguments, so the dialog gets an empty argument set.
     */
    public fun actionGlobalShopProductDetailsDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_shopProductDetailsDialogFragment)
  }
}
