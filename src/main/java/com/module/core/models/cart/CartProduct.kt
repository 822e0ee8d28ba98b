/*
 * Describes a product in the cart, with optional text details, and is parcelable through
 * Parcelize.
 */
package com.module.core.models.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartProduct(
    val id: String,
    val type: String,
    val name: String,
    val refrigerationType: String,
    val description: String? = null,
    val dosage: String? = null,
    val quantity: String? = null,
) : Parcelable {
    /**
     * Joins only the non-null dosage and quantity with " / ", so "10 mg" and "30" give "10 mg /
     * 30", a single value stands alone, and neither gives an empty string.
     */
    fun getDosageQuantityString(): String =
        listOfNotNull(dosage, quantity).joinToString(separator = " / ")
}
