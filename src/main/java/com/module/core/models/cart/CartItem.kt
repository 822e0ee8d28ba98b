/*
 * Represents one cart line that pairs a product with a price kept as text and an integer quantity,
 * and is parcelable through Parcelize.
 */
package com.module.core.models.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartItem(
    val id: String,
    val product: CartProduct,
    val price: String,
    val quantity: Int,
) : Parcelable
