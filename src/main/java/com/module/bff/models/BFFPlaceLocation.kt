/*
 * Holds optional latitude and longitude read from the lat and lng keys and converts them to a core
 * LatLng.
 */
package com.module.bff.models

import com.module.core.models.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPlaceLocation(
    @Json(name = "lat") val lat: Double? = null,
    @Json(name = "lng") val lng: Double? = null
) {
    /**
     * Throws IllegalArgumentException naming the field when either coordinate is null, so no
     * partial LatLng is built.
     */
    fun toLatLng(): LatLng {
        return LatLng(
            latitude = requireNotNull(lat) { "Required value (lat) was null." },
            longitude = requireNotNull(lng) { "Required value (lng) was null." }
        )
    }
}
