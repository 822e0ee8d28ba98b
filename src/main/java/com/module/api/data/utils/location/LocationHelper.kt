/*
 * Contract for turning a zip code into coordinates, or null.
 */
package com.module.api.data.utils.location

import com.module.core.models.LatLng

interface LocationHelper {
    fun getLatLongFromZip(zipCode: String): LatLng?
}
