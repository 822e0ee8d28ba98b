/*
 * Holds a credit card as read from JSON, with every field optional and defaulting to null. It
 * turns into a core CreditCard only when all five values are present.
 */
package com.module.bff.models

import com.module.core.models.CreditCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreditCard(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "brand")
    val brandName: String? = null,
    @Json(name = "last4")
    val lastFourDigits: String? = null,
    @Json(name = "expirationDate")
    val expirationDate: String? = null,
    @Json(name = "isExpired")
    val isExpired: Boolean? = null,
) {
    /**
     * Throws IllegalArgumentException naming the first null field, checked in argument order: id,
     * brandName, lastFourDigits, expirationDate, isExpired. A card missing both id and last4
     * reports id.
     */
    fun toCreditCard() = CreditCard(
        id = requireNotNull(id) { "Required value (id) was null." },
        brandName = requireNotNull(brandName) { "Required value (brandName) was null." },
        lastFourDigits = requireNotNull(lastFourDigits) { "Required value (lastFourDigits) was null." },
        expirationDate = requireNotNull(expirationDate) { "Required value (expirationDate) was null." },
        isExpired = requireNotNull(isExpired) { "Required value (isExpired) was null." },
    )
}
