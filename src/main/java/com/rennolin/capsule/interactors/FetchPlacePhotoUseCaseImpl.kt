/*
 * Resolves a place's photo through the pharmacy search repository, returning the result remembered
 * for a place id instead of asking the repository again.
 */
package com.rennolin.capsule.interactors

import com.module.api.data.PharmacySearchRepository
import com.module.api.data.usecase.FetchPlacePhotoUseCase
import com.module.core.models.common.DataResponse

class FetchPlacePhotoUseCaseImpl(
    private val pharmacySearchRepository: PharmacySearchRepository,
) : FetchPlacePhotoUseCase {

    // Photos fetched so far, keyed by place id, kept for the lifetime of this instance.
    private val cache = mutableMapOf<String, String>()

    override suspend fun invoke(placeId: String, photoReference: String): String? {

        if (cache.containsKey(placeId)) {
            return cache[placeId]
        }

        // Only a successful non-null result is stored; errors and null data return null and are
        // requested again on the next call.
        return when (val response = pharmacySearchRepository.fetchPlacePhoto(photoReference)) {
            is DataResponse.Success -> response.data?.also { cache[placeId] = it }
            is DataResponse.Error -> null
        }
    }
}
