/*
 * Immutable row model for one OTCItem. fromOTCItem copies the item's fields and takes quantity and
 * in-cart state from an optional CartItems map, falling back to the item's minimum quantity.
 * Quantity changes return new copies kept between minQuantity and maxQuantity. The price label
 * multiplies unit price by quantity unless the item is already in the cart.
 */
package com.rennolin.capsule.ui.otc.v1.items

import android.content.res.Resources

import com.rennolin.capsule.R
import com.module.bff.util.CurrencyUtils
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem

data class OTCItemDisplayModel(
    val otcItem: OTCItem,
    val id: String,
    val name: String,
    val dosage: String?,
    val maxQuantity: Int,
    val quantity: Int,
    val imageURL: String?,
    val price: Float,
    val inCart: Boolean,
    val minQuantity: Int
) {

    val displayPreview: Boolean
        get() = !imageURL.isNullOrBlank()

    val displayDosage: Boolean
        get() = !dosage.isNullOrBlank()

    fun getPriceString(resources: Resources): String {
        // The label shows the total for the chosen quantity, e.g. price 2.5 and quantity 3 put 7.5
        // into the add string; when inCart is true a fixed string is shown instead.
        val bagPrice: Float = price * quantity
        return if (inCart) {
            resources.getString(R.string.in_bag)
        } else {
            resources.getString(
                R.string.add_with_price,
                CurrencyUtils.convertDollarsToDollarString(bagPrice)
            )
        }
    }

    val canAdd: Boolean
        get() = quantity < maxQuantity

    val canSubtract: Boolean
        get() = quantity > minQuantity

    /**
     * Returns a new copy, or this same instance at the bound, so callers always get a model back;
     * e.g. quantity 4 with maxQuantity 4 stays 4.
     */
    fun increaseQuantity() =
        if (canAdd) copy(quantity = quantity + INCREMENT)
        else this

    fun decreaseQuantity(): OTCItemDisplayModel =
        if (canSubtract) copy(quantity = quantity - INCREMENT)
        else this

    companion object {
        const val INCREMENT = 1

        fun fromOTCItems(items: List<OTCItem>, cartItems: CartItems? = null) =
            items.map { fromOTCItem(it, cartItems) }

        /**
         * The cart map is keyed by the OTCItem itself, so lookups depend on OTCItem equality; with
         * no cart or no entry, quantity starts at minQuantity and inCart is false.
         */
        fun fromOTCItem(item: OTCItem, cartItems: CartItems?) =
            OTCItemDisplayModel(
                otcItem = item,
                id = item.id,
                name = item.name,
                dosage = item.dosage,
                maxQuantity = item.maxQuantity,
                quantity = cartItems?.otcItems?.get(item) ?: item.minQuantity,
                imageURL = item.imageURL,
                price = item.price,
                inCart = cartItems?.otcItems?.containsKey(item) ?: false,
                minQuantity = item.minQuantity
            )
    }
}
