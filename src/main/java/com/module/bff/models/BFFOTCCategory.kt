/*
 * Holds a product category with a nullable name and item list and converts it to a core
 * OTCCategory.
 */
package com.module.bff.models

import com.module.core.models.OTCCategory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOTCCategory(
    @Json(name="name") val name: String?,
    @Json(name="items") val items: List<BFFOTCItem>?
) {
    fun toOTCCategory(): OTCCategory {
        return OTCCategory(
            requireNotNull(name) { "Required value (name) was null." },
            requireNotNull(items) { "Required value (items) was null." }.map {
                it.toOTCItem()
            }
        )
    }
}
