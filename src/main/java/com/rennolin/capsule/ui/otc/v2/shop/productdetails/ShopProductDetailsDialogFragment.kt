/*
 * Hosts the shop product-details navigation graph in a bottom sheet that cannot be dragged. Once
 * the view exists, it inflates that graph and starts it with this fragment's arguments. Titles are
 * set per destination: the image gallery shows its item_name argument in upper case, and every
 * other destination gets an empty title.
 */
package com.rennolin.capsule.ui.otc.v2.shop.productdetails

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDestination
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.core.CapsuleBottomSheetDialogFragment

class ShopProductDetailsDialogFragment : CapsuleBottomSheetDialogFragment() {

    override fun isDraggable() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shopGraph = navController.navInflater.inflate(R.navigation.essentials_shop_product_details_nav_graph)
        // Passing arguments here hands the sheet's own arguments to the graph's start destination.
        navController.setGraph(shopGraph, arguments)
    }

   override fun getTitleForDestination(destination: NavDestination): CharSequence {
        return when(destination.id) {
            R.id.shopImageGalleryFragment -> {
                navController.currentBackStackEntry?.arguments?.getString("item_name")?.uppercase() ?: ""
            }
            else -> {
                ""
            }
        }
   }
}
