/*
 * Holds one text search result with nullable fields and converts it to the core
 * PharmacySearchResult.
 */
package com.module.bff.models

import com.module.core.models.PharmacySearchResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFPlaceTextSearchResultItem(
    @Json(name = "place_id") val placeId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "formatted_address") val formattedAddress: String? = null,
    @Json(name = "geometry") val geometry: BFFPlaceGeometry? = null,
    @Json(name = "photos") val photos: List<BFFPlacePhoto>? = null
) {
    /**
     * Throws IllegalArgumentException when placeId, name or formattedAddress is null; after these
     * checks the compiler treats them as non-null. A missing geometry leaves latLngLocation null,
     * and a null or empty photos list leaves photoReference null.
     */
    fun toPharmacySearchResult(): PharmacySearchResult {
        requireNotNull(placeId) { "Required value (placeId) was null." }
        requireNotNull(name) { "Required value (name) was null." }
        requireNotNull(formattedAddress) { "Required value (formattedAddress) was null." }
        // Only the first photo's reference is kept, and pharmacyPhone is always empty.
        return PharmacySearchResult(
            placeId = placeId,
            pharmacyName = name,
            formattedAddress = formattedAddress,
            latLngLocation = geometry?.toLatLng(),
            photoReference = photos?.firstOrNull()?.photoReference,
            pharmacyPhone = ""
        )
    }
}
