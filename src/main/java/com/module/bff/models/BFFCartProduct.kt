/*
 * Holds a cart product decoded from JSON, with every field nullable so that a partial payload
 * still parses, and converts it into the core CartProduct model.
 */
package com.module.bff.models

import com.module.core.models.cart.CartProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCartProduct (
    @Json(name = "id") val id: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "dosage") val dosage: String? = null,
    @Json(name = "quantity") val quantity: String? = null,
    @Json(name = "refrigerationType") val refrigerationType: String? = null,
    @Json(name = "name") val name: String? = null
) {

    /**
     * Fails with IllegalArgumentException from requireNotNull if any of id, type,
     * refrigerationType or name is null; description, dosage and quantity may still be null.
     */
    fun toCartProduct(): CartProduct {
        return CartProduct(
            id = requireNotNull(this.id),
            type = requireNotNull(this.type),
            refrigerationType = requireNotNull(this.refrigerationType),
            name = requireNotNull(this.name),
            description = this.description,
            dosage = this.dosage,
            quantity = this.quantity,
        )
    }
}
