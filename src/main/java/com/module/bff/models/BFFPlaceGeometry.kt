/*
 * Wraps an optional place location and turns it into a LatLng, or null when location is absent; a
 * location lacking lat or lng throws.
 */
package com.module.bff.models

import com.module.core.models.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPlaceGeometry(@Json(name = "location") val location: BFFPlaceLocation? = null) {
    fun toLatLng(): LatLng? {
        return location?.toLatLng()
    }
}
