/*
 * Immutable snapshot of the product details screen, from which the add or remove button label and
 * the visibility of the continue-shopping button are derived.
 */
package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CurrencyUtils
import com.module.core.models.otc.OTCItemWithQuantity

data class EssentialsProductDetailsViewState(
    val item: OTCItemWithQuantity,
    val localQty: Int,
    val cartItemCount: Int,
    val didRemoveItem: Boolean = false,
) {
    /**
     * Set from the item's cart quantity when constructed, so each copy recomputes it.
     */
    val inCart: Boolean = item.quantity > 0

    fun getAddOrRemoveFromCartButtonLabel(): UIText {
        // For example, a price of 2.50 at quantity 3 gives 7.50, which only the add label shows.
        val price = item.price * localQty
        return if (inCart) {
            UIText.ResourceText(R.string.remove)
        } else {
            UIText.TemplateText(
                stringRes = R.string.add_with_price,
                formatArgs = CurrencyUtils.convertDollarsToDollarString(price)
            )
        }
    }


    /**
     * This stays true after a removal, even once inCart turns false.
     */
    fun isContinueShoppingButtonVisible(): Boolean = inCart || didRemoveItem

}
