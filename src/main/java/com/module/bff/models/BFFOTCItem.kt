/*
 * Holds an item exactly as Moshi parses it, with every field nullable, and maps it into the core
 * OTCItem. Required fields are checked only when toOTCItem runs, not during parsing. A badge
 * missing its id or name is dropped rather than failing the item.
 */
package com.module.bff.models

import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemBadge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOTCItem(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "dosage") val dosage: String?,
    @Json(name = "price") val price: Float?,
    @Json(name = "maxQuantity") val maxQuantity: Int?,
    @Json(name = "minQuantity") val minQuantity: Int? = null,
    @Json(name = "unavailableReasons") val unavailableReasons: List<String>?,
    @Json(name = "imageURL") val imageURL: String?,
    @Json(name = "imageURLs") val imageURLs: List<String>?,
    @Json(name = "pharmacistNotes") val pharmacistNotes: String?,
    @Json(name = "activeIngredients") val activeIngredients: String?,
    @Json(name = "badge") val badge: BFFOTCItemBadge?
) {
    /**
     * requireNotNull throws IllegalArgumentException when id, name, price, maxQuantity or
     * unavailableReasons is null; description becomes an empty string and minQuantity takes
     * OTCItem.DEFAULT_MIN_QUANTITY.
     */
    fun toOTCItem(): OTCItem {
        return OTCItem(
            id = requireNotNull(id) { "Required value (id) was null." },
            name = requireNotNull(name) { "Required value (name) was null." },
            description = description ?: "",
            dosage = dosage,
            price = requireNotNull(price) { "Required value (price) was null." },
            maxQuantity = requireNotNull(maxQuantity) { "Required value (maxQuantity) was null." },
            minQuantity = minQuantity ?: OTCItem.DEFAULT_MIN_QUANTITY,
            unavailableReasons = requireNotNull(unavailableReasons) { "Required value (unavailableReasons) was null." },
            imageURL = imageURL ?: imageURLs?.firstOrNull(),
            imageURLs = if (imageURLs.isNullOrEmpty()) {
                // The two image fields fill each other: imageURL null with imageURLs [a, b] gives
                // imageURL a; imageURL x with an empty imageURLs gives [x]; both missing leaves
                // both null.
                imageURL?.let { listOf(it) }
            } else {
                imageURLs
            },
            pharmacistNotes = pharmacistNotes,
            activeIngredients = activeIngredients,
            badge = badge?.toOTCItemBadgeOrNull()
        )
    }
}
