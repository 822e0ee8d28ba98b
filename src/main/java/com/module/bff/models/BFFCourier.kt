/*
 * Moshi-mapped courier payload whose phone, name and tracking URL all default to null and pass
 * unchanged into a core Courier.
 */
package com.module.bff.models

import com.module.core.models.Courier
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCourier(
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "trackingURL") val trackingURL: String? = null
) {

    fun toCourier() = Courier(phone, name, trackingURL)
}
