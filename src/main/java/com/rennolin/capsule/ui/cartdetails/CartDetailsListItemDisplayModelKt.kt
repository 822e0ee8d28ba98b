/*
 * Maps both cart item kinds onto the shared row model, copying the item's id, price and quantity
 * and the product's name, dosage text and id.
 */
@file:JvmName("CartDetailsListItemDisplayModelKt")

package com.rennolin.capsule.ui.cartdetails

import com.module.core.models.cart.CartItem
import com.module.core.models.otc.OTCCartItem

fun CartItem.toCartDetailsListItemDisplayModel() =
  CartDetailsListItemDisplayModel(
    id = id,
    name = product.name,
    dosageQuantity = product.getDosageQuantityString(),
    price = price,
    cartQuantity = quantity,
    showCartQuantity = false,
    localProductId = product.id
  )

/**
 * This differs from the CartItem mapping only in setting showCartQuantity to true.
 */
fun OTCCartItem.toCartDetailsListItemDisplayModel() =
  CartDetailsListItemDisplayModel(
    id = id,
    name = product.name,
    dosageQuantity = product.getDosageQuantityString(),
    price = price,
    cartQuantity = quantity,
    showCartQuantity = true,
    localProductId = product.id
  )
