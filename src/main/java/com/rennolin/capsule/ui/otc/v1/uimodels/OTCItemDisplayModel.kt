/*
 * Wraps an OTCItem with a selected quantity and a flag for whether the item is already in the
 * cart, and copies the item's fields out for display. increaseQuantity and decreaseQuantity return
 * a new copy that moves by INCREMENT within minQuantity and maxQuantity, or the same instance once
 * a limit is reached. fromOTCItem builds the starting state from the cart, and getPriceString
 * turns that state into a label.
 */
package com.rennolin.capsule.ui.otc.v1.uimodels

import android.content.res.Resources
import com.rennolin.capsule.R
import com.module.bff.util.CurrencyUtils
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem

data class OTCItemDisplayModel(
    val otcItem: OTCItem,
    val quantity: Int,
    val inCart: Boolean
) : OTCListItemDisplayModel() {

    val id = otcItem.id
    val name = otcItem.name
    val description = otcItem.description
    val dosage = otcItem.dosage
    val maxQuantity = otcItem.maxQuantity
    val imageURL = otcItem.imageURL
    val price = otcItem.price
    val minQuantity = otcItem.minQuantity

    fun getPriceString(resources: Resources): String {
        // This is the total for the selected quantity, so price 3 and quantity 2 give 6; the total
        // is shown only when the item is not in the cart.
        val priceForQuantity = price * quantity

        return if (inCart) {
            resources.getString(R.string.in_bag)
        } else {
            resources.getString(
                R.string.add_with_price,
                CurrencyUtils.convertDollarsToDollarString(priceForQuantity)
            )
        }
    }

    fun increaseQuantity(): OTCItemDisplayModel {
        return if (canAdd) {
            copy(quantity = quantity + INCREMENT)
        } else {
            this
        }
    }

    fun decreaseQuantity(): OTCItemDisplayModel {
        return if (canSubtract) {
            copy(quantity = quantity - INCREMENT)
        } else {
            this
        }
    }

    val canAdd: Boolean
        get() = quantity < maxQuantity

    val canSubtract: Boolean
        get() = quantity > minQuantity

    companion object {
        const val INCREMENT = 1

        fun fromOTCItem(item: OTCItem, cartItems: CartItems?): OTCItemDisplayModel {
            // The cart is looked up by the OTCItem itself; a null cart or a missing item gives
            // inCart false with quantity minQuantity.
            val inCart = cartItems?.otcItems?.containsKey(item) ?: false
            val quantity = cartItems?.otcItems?.get(item) ?: item.minQuantity

            return OTCItemDisplayModel(
                otcItem = item,
                quantity = quantity,
                inCart = inCart,
            )
        }
    }
}
