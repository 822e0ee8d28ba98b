/*
 * A bottom sheet that cannot be dragged and runs its own navigation graph for the essentials
 * upsell flow. It inflates that graph when its view is created. The toolbar and its title depend
 * on the current destination, and the title text comes from back-stack arguments.
 * continueToCheckout lets any fragment nested inside the sheet close it with a checkout result.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.navigation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

class UpsellEssentialsDialogFragment : CapsuleBottomSheetDialogFragment() {
    override fun isDraggable() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setGraph gets the sheet's own arguments, so whatever opened the sheet goes straight to
        // the graph's start destination.
        navController.navInflater.inflate(R.navigation.upsell_essentials_nav_graph).apply {
            navController.setGraph(this, this@UpsellEssentialsDialogFragment.arguments)
        }
    }

    @Composable
    override fun ToolBar(destination: NavDestination) {
        // The root upsell screen shows no toolbar, and every other destination uses the base
        // toolbar.
        if (destination.id != R.id.upsellEssentialsFragment) {
            super.ToolBar(destination)
        }
    }

    override fun getTitleForDestination(destination: NavDestination): CharSequence {
        return when (destination.id) {
            R.id.upsellEssentialsSearchFragment -> resources.getString(R.string.search_essentials_store).uppercase()
            R.id.upsellEssentialsCategoryDetailsFragment -> {
                // The title comes from the "category" argument of the current entry and is
                // uppercased, so "snacks" becomes "SNACKS". It is empty when that argument is
                // missing.
                val category = navController.currentBackStackEntry
                    ?.arguments
                    ?.getString("category")
                category?.uppercase() ?: ""
            }
            R.id.shopImageGalleryFragment -> {
                val entry = navController.currentBackStackEntry
                entry
                    ?.arguments
                    ?.getString("item_name")
                    ?.uppercase() ?: ""
            }
            else -> ""
        }
    }

    companion object {
        fun continueToCheckout(fragment: Fragment) {
            // This walks up the parentFragment chain until it reaches the sheet. If no ancestor is
            // the sheet, the recursion ends at null and nothing is dismissed.
            when (fragment) {
                is UpsellEssentialsDialogFragment -> {
                    // The sheet is dismissed with a result under the "continue_to_checkout" key
                    // whose bundle holds true. A listener on that key can then start checkout.
                    fragment.dismiss(requestKeyToResultMap = mapOf("continue_to_checkout" to bundleOf("continue_to_checkout" to true)))
                }

                else -> fragment.parentFragment?.let { continueToCheckout(it) }
            }
        }
    }
}
