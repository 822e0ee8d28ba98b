/*
 * Declares a suspending pharmacy search by name near a location given as one latLong string, plus
 * a photo fetch whose result may be null.
 */
package com.module.api.data

import com.module.core.models.PharmacySearchResult
import com.module.core.models.common.DataResponse

interface PharmacySearchRepository {
    suspend fun searchByNameLocation(pharmacyName: String, latLong: String): DataResponse<List<PharmacySearchResult>>
    suspend fun fetchPlacePhoto(photoReference: String): DataResponse<String?>
}
