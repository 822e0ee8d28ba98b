/*
 * Carries a badge as parsed from JSON and turns it into the core OTCItemBadge only when both id
 * and name are present, otherwise null.
 */
package com.module.bff.models

import com.module.core.models.otc.OTCItemBadge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFOTCItemBadge(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?
) {
    fun toOTCItemBadgeOrNull(): OTCItemBadge? {
        return if (id != null && name != null) { OTCItemBadge(id, name) } else { null }
    }
}
