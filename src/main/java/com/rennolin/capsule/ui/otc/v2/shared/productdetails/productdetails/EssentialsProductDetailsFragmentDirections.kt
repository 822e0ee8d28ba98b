/*
 * Supplies the navigation action from the product details screen to the image gallery. The
 * companion factory builds a private NavDirections holding the image list, item name and starting
 * index, and the navigator reads actionId and arguments from it. The private constructor leaves
 * the companion as the only entry point.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class EssentialsProductDetailsFragmentDirections private constructor() {
  private data class ActionShopProductDetailsFragmentToShopImageGalleryFragment(
    val images: Array<String>,
    val itemName: String,
    val initialImageIndex: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shopProductDetailsFragment_to_shopImageGalleryFragment

    /**
     * The snake_case keys are the names the destination's arguments are looked up by.
     * initialImageIndex defaults to 0, the first entry in images.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("images", this.images)
      result.putInt("initial_image_index", this.initialImageIndex)
      result.putString("item_name", this.itemName)
      return result
    }
  }

  public companion object {
    public fun actionShopProductDetailsFragmentToShopImageGalleryFragment(
      images: Array<String>,
      itemName: String,
      initialImageIndex: Int = 0
    ): NavDirections = ActionShopProductDetailsFragmentToShopImageGalleryFragment(images,
        itemName, initialImageIndex)
  }
}
