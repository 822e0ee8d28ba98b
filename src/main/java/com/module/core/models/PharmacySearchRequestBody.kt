/*
 * Request payload for a pharmacy text search; create fills every field except the name and
 * coordinates with fixed defaults.
 */
package com.module.core.models

data class PharmacySearchRequestBody(
    val searchText: String,
    val latLong: String,
    val radiusInMeters: String,
    val type: String,
    val region: String
) {
    companion object {
        private const val DEFAULT_RADIUS_METERS = "5000"
        private const val DEFAULT_TYPE = "establishment"
        private const val DEFAULT_REGION = "us"
        private const val PHARMACY_SUFFIX = "+pharmacy"
        
        /**
         * Appends the suffix to the name, so "Corner" becomes "Corner+pharmacy", with a radius of
         * "5000", type "establishment" and region "us".
         */
        fun create(pharmacyName: String, latLong: String): PharmacySearchRequestBody {
            return PharmacySearchRequestBody(
                searchText = pharmacyName + PHARMACY_SUFFIX,
                latLong = latLong,
                radiusInMeters = DEFAULT_RADIUS_METERS,
                type = DEFAULT_TYPE,
                region = DEFAULT_REGION
            )
        }
    }
}
