/*
 * Turns a zip code into coordinates by asking the Android Geocoder for at most one match, with a
 * fixed country appended to the query.
 */
package com.module.api.data.utils.location

import android.content.Context
import android.location.Geocoder
import com.module.core.models.LatLng

class GeocoderLocationHelper(appContext: Context) : LocationHelper {
    private val geocoder = Geocoder(appContext)

    override fun getLatLongFromZip(zipCode: String): LatLng? {
        // For example, "90210" becomes "90210, USA".
        val query = "$zipCode, $DEFAULT_COUNTRY"
        val resultList = geocoder.getFromLocationName(query, 1)
        val result = resultList?.firstOrNull()
        val latitude = result?.latitude
        val longitude = result?.longitude
        // A null or empty result list gives null.
        return if (latitude != null && longitude != null) {
            LatLng(latitude, longitude)
        } else {
            null
        }
    }

    companion object {
        const val DEFAULT_COUNTRY = "USA"
    }
}
